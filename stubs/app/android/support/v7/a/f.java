// Stand-in for the shrunk support library's activity: hands on to androidx AppCompatActivity.
package android.support.v7.a;

import android.support.v4.b.p;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class f extends AppCompatActivity {
    /** The support action bar. */
    public a f() {
        return new a(getSupportActionBar());
    }

    /** The support fragment manager. */
    public p e() {
        return new p(getSupportFragmentManager());
    }

    /** setSupportActionBar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
