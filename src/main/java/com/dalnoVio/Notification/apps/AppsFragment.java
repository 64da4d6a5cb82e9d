/*
 * Lists every activity that answers the launcher intent and, on a tap, opens the notification
 * settings of that row's package. onCreateView queries the PackageManager once, keeps the result
 * in apps and hands that same list to AdapterApps, so a row's position indexes apps directly in
 * the click listener. Which settings screen opens depends on the Android version.
 */
package com.dalnoVio.Notification.apps;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnoVio.Notification.R;

import java.util.List;

/**
 * Lists the installed apps that have a launcher entry; a tap opens that app's notification
 * settings, where its notification sound is chosen.
 */
public class AppsFragment extends Fragment {
    RecyclerView recyclerView;
    AdapterApps adapter;
    List<ResolveInfo> apps;

    public static AppsFragment newInstance() {
        return new AppsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_apps, container, false);
        recyclerView = rootView.findViewById(R.id.apps_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        PackageManager packageManager = getContext().getPackageManager();
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Returns one ResolveInfo for each matching activity, so an app with two launcher entries
        // gets two rows; the list is read once and not refreshed while the view lives.
        apps = packageManager.queryIntentActivities(launcherIntent, 0);

        adapter = new AdapterApps(packageManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(apps);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The package comes from the activity's own info, so both rows of a two-entry app
                // open the same settings.
                openNotificationSettings(apps.get(position).activityInfo.packageName);
            }
        });
        return rootView;
    }

    void openNotificationSettings(String packageName) {
        Intent intent;
        // Android 8 and later have a per-app notification page that takes the package as an extra;
        // older versions get the app details page, addressed by a package: uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        }
        // Starts only when some activity can handle the intent, as the other screens do.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
