// Stand-in for the support library's AppCompatActivity (appcompat-v7), over the platform's
// android.app.Activity, its fragment manager and its action bar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never null, unlike the library, even when no action bar is set.
        return new ActionBar(getActionBar());
    }

    @Override
    public void onBackPressed() {
        // As the support library's activity does: the fragment back stack is popped first.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
