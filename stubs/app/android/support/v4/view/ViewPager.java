// Stand-in for the shrunk support library's ViewPager: hands on to androidx ViewPager.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public aa getAdapter() {
        return (aa) super.getAdapter();
    }
}
