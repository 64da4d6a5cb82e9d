// Stand-in for the support library's FragmentTransaction (support-v4), over the platform's
// android.app.FragmentTransaction.
package android.support.v4.app;

/**
 * Offers only add, replace, addToBackStack and commit, unlike the library's fuller class.
 */
public class FragmentTransaction {
    final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
