// Stand-in for the shrunk support library's FragmentManager: hands on to androidx FragmentManager.
// It stays, unlike the other support-library stand-ins: the code clears the manager's fragment
// list to drop the previous category's fragment, and androidx's getFragments() returns a copy, so
// clearing it drops nothing and the old category comes back.
package android.support.v4.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.util.ArrayList;
import java.util.List;

public class p {
    final FragmentManager manager;

    public p(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragments held; clear() on the list removes them from the manager at once. */
    public List<Fragment> c() {
        return new ArrayList<Fragment>(manager.getFragments()) {
            @Override
            public void clear() {
                FragmentTransaction transaction = manager.beginTransaction();
                for (Fragment fragment : this) {
                    transaction.remove(fragment);
                }
                transaction.commitNowAllowingStateLoss();
                super.clear();
            }
        };
    }
}
