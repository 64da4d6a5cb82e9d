/*
 * Binds each launchable app's ResolveInfo to a list row, showing its label and icon as loaded
 * through the PackageManager given at construction, which every row shares.
 */
package com.dalnoVio.Notification.apps;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnoVio.Notification.R;

public class AdapterApps extends BaseQuickAdapter<ResolveInfo, BaseViewHolder> {

    PackageManager packageManager;

    public AdapterApps(PackageManager packageManager) {
        super(R.layout.fragment_apps_item);
        this.packageManager = packageManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResolveInfo item) {
        // Label and icon are loaded again on each bind, so a row shows the app's current ones.
        helper.setText(R.id.apps_item_title, item.loadLabel(packageManager));
        ImageView icon = helper.getView(R.id.apps_item_icon);
        icon.setImageDrawable(item.loadIcon(packageManager));
    }
}
