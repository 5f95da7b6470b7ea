// Stand-in for the shrunk support library's FragmentPagerAdapter: a pager adapter (aa) that
// hands each call on to an androidx FragmentPagerAdapter over the same fragments.
package android.support.v4.b;

import android.os.Parcelable;
import android.support.v4.view.aa;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class t extends aa {
    private final FragmentPagerAdapter pages;

    public t(p fm) {
        pages = new FragmentPagerAdapter(fm.manager) {
            @Override
            public Fragment getItem(int position) {
                return a(position);
            }

            @Override
            public int getCount() {
                return b();
            }
        };
    }

    /** getItem. */
    public abstract k a(int position);

    @Override
    public boolean a(View view, Object object) {
        return pages.isViewFromObject(view, object);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        return pages.instantiateItem(container, position);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        pages.destroyItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        pages.startUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        pages.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        pages.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return pages.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        pages.restoreState(state, loader);
    }
}
