// Stand-in for the shrunk support library's action bar: hands on to androidx ActionBar.
package android.support.v7.a;

import androidx.appcompat.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** setTitle. */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** setSubtitle. */
    public void b(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }
}
