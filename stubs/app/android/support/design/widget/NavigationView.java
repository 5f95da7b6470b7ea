// Stand-in for the shrunk design library's NavigationView: hands on to material's.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class NavigationView extends com.google.android.material.navigation.NavigationView {
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** OnNavigationItemSelectedListener. */
    public interface a {
        boolean a(MenuItem item);
    }

    public void setNavigationItemSelectedListener(final a listener) {
        setNavigationItemSelectedListener(new OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return listener.a(item);
            }
        });
    }
}
