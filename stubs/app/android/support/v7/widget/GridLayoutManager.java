// Stand-in for the shrunk support library's GridLayoutManager: hands on to androidx's.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverse) {
        super(context, spanCount, orientation, reverse);
    }

    /** findFirstVisibleItemPosition. */
    public int m() {
        return findFirstVisibleItemPosition();
    }

    /** getChildCount. */
    public int v() {
        return getChildCount();
    }

    /** getItemCount. */
    public int F() {
        return getItemCount();
    }
}
