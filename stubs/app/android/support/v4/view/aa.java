// Stand-in for the shrunk support library's PagerAdapter: hands on to androidx PagerAdapter.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

public abstract class aa extends PagerAdapter {
    /** getCount. */
    public abstract int b();

    /** isViewFromObject. */
    public abstract boolean a(View view, Object object);

    /** instantiateItem. */
    public Object a(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /** destroyItem. */
    public void a(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /** notifyDataSetChanged. */
    public void c() {
        notifyDataSetChanged();
    }

    /** getPageTitle. */
    public CharSequence c(int position) {
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }
}
