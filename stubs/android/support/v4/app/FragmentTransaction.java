// Stand-in for the support library's FragmentTransaction (support-v4), over the platform's
// android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {
    final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction a(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public FragmentTransaction b(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int c() {
        return transaction.commit();
    }
}
