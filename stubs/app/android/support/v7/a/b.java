// Stand-in for the shrunk support library's drawer toggle: hands on to androidx ActionBarDrawerToggle.
package android.support.v7.a;

import android.app.Activity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class b extends ActionBarDrawerToggle {
    public b(Activity activity, DrawerLayout drawer, Toolbar toolbar, int open, int close) {
        super(activity, drawer, toolbar, open, close);
    }

    /** syncState. */
    public void a() {
        syncState();
    }
}
