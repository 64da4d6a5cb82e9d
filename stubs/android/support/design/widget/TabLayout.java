// Stand-in for the support library's TabLayout (design): a row of tabs, each a text with its icon
// above it; a tap on a tab shows its page in the pager.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    final List<Tab> tabs = new ArrayList<>();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab(new TextView(getContext()));
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public Tab getTabAt(int position) {
        return tabs.get(position);
    }

    public void setupWithViewPager(final ViewPager pager) {
        tabs.clear();
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            Tab tab = newTab();
            tab.view.setOnClickListener(v -> select(pager, position));
            addTab(tab);
        }
        // This only marks tab 0. Unlike the library, no tab takes its title from the pager's
        // adapter.
        select(null, 0);
    }

    void select(ViewPager pager, int position) {
        if (pager != null) pager.setCurrentItem(position);
        for (int i = 0; i < tabs.size(); i++) {
            // The selected tab is drawn opaque, the others faded.
            tabs.get(i).view.setAlpha(i == position ? 1f : 0.5f);
        }
    }

    public static class Tab {
        final TextView view;

        Tab(TextView view) {
            this.view = view;
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
        }

        public Tab setText(int textId) {
            view.setText(textId);
            return this;
        }

        public Tab setIcon(int iconId) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
            return this;
        }
    }
}
