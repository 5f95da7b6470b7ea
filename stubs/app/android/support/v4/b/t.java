// Stand-in for the shrunk support library's FragmentPagerAdapter: androidx FragmentPagerAdapter
// over the manager held by the fragment manager stand-in p.
package android.support.v4.b;

import androidx.fragment.app.FragmentPagerAdapter;

public abstract class t extends FragmentPagerAdapter {
    public t(p fm) {
        super(fm.manager);
    }
}
