package vn.pelnovia.team.cocamen.girlbigolivestreaming;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.Host;
import standin.StandInServer;

/** Runs each test with the stand-in server answering the app's URLs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String VIET_NAM = "PLZPsqiC-3KnyvBs51S2VQR1rnoZ7JT8Cl";
    static final String THAI_LAND = "PLZPsqiC-3KnztX8vjhRFAc-TuM07vPMRZ";

    StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test; a test may close it and put a subclass in its place before
        // launching.
        server = new StandInServer();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        // ImageLoader is a singleton that outlives the test; destroying it leaves it uninitialised
        // for the next one.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    static void settle(BooleanSupplier done) throws InterruptedException {
        // Fails the test when the condition has not held within Host.settle's time limit.
        assertTrue("settled", Host.settle(done));
    }

    /** The video list on screen once it shows rows. */
    static RecyclerView videoList(GirlBigoLiveStreaming screen) throws InterruptedException {
        settle(() -> {
            RecyclerView list = screen.findViewById(R.id.myRecyclerView);
            // The adapter alone may still hold no rows, so at least one laid-out row is also
            // awaited.
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        return screen.findViewById(R.id.myRecyclerView);
    }

    /** Steps the drawer's slide as a drawn frame would (the host draws no frames); true. */
    static boolean drawn(DrawerLayout drawer) {
        drawer.computeScroll();
        return true;
    }

    /** The activity that the app last started, built and shown. */
    static <T extends Activity> T next(Class<T> type) {
        // Takes the earliest recorded start not yet taken, so each call consumes one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
