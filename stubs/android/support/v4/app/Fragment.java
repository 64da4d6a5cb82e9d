// Stand-in for the support library's Fragment (support-v4), which no registry here serves: the
// platform's android.app.Fragment, whose members and callbacks the app uses under their own names.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {

    // The child fragment manager, as the support library's type. The platform's
    // getChildFragmentManager() returns the platform's type, so this one can't take that name.
    public final FragmentManager i() {
        return new FragmentManager(getChildFragmentManager());
    }
}
