// Stand-in for the shrunk support library's DrawerLayout: hands on to androidx DrawerLayout.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** isDrawerOpen. */
    public boolean g(int gravity) {
        return isDrawerOpen(gravity);
    }

    /** closeDrawer. */
    public void f(int gravity) {
        closeDrawer(gravity);
    }
}
