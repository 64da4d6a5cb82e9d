// Stand-in for the support library's fragment pager adapter (support-v4). Its pages are fragments
// of the given manager, shown one at a time in the pager; a page that is left is detached, not
// destroyed, so it keeps its state.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    final android.app.FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager fm) {
        manager = fm.manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public void show(ViewGroup container, int position) {
        android.app.FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < getCount(); i++) {
            // Unlike the library, getItem runs for every page on each switch.
            Fragment page = getItem(i);
            if (i != position) {
                if (page.isAdded() && !page.isDetached()) transaction.detach(page);
            } else if (page.isDetached()) {
                transaction.attach(page);
            } else if (!page.isAdded()) {
                transaction.add(container.getId(), page);
            }
        }
        transaction.commitNow();
    }
}
