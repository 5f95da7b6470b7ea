// Stand-in for the shrunk support library's activity: hands on to androidx AppCompatActivity.
package android.support.v7.a;

import android.support.v4.b.p;
import androidx.appcompat.app.AppCompatActivity;

public class f extends AppCompatActivity {
    /** The support fragment manager. */
    public p e() {
        return new p(getSupportFragmentManager());
    }
}
