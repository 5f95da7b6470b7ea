// Stand-in for the shrunk support library's activity: androidx AppCompatActivity, whose fragment
// manager it hands out as the stand-in p (see there).
package android.support.v7.a;

import android.support.v4.b.p;
import androidx.appcompat.app.AppCompatActivity;

public class f extends AppCompatActivity {
    /** The support fragment manager. */
    public p e() {
        return new p(getSupportFragmentManager());
    }
}
