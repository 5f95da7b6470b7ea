/*
 * Checks the main screen under Robolectric: the first playlist and the drawer's three entries, the
 * empty screen with no network, the store page from the menu, the rating prompt on the third
 * launch, and the back button first closing the drawer and then asking before exit. Each test
 * launches the app through Host.launch and waits with settle. Robolectric resets app state, shared
 * preferences included, between tests, so launch counts start again in each test.
 */
package vn.pelnovia.team.cocamen.girlbigolivestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.Menu;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.ByteArrayInputStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.Host;

public class MainScreenTest extends AppTest {

    /**
     * Checks the last started activity, which is consumed, so two calls need two starts.
     */
    private static void assertStorePageOpened() {
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=vn.pelnovia.team.cocamen.girlbigolivestreaming",
                store.getDataString());
    }

    @Test
    public void startListsTheFirstVietNamPageInADrawerScreen() throws Exception {
        GirlBigoLiveStreaming screen = Host.launch();
        assertEquals("Bigo VietNam", screen.getSupportActionBar().getTitle());
        Menu drawer = ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
        assertEquals(3, drawer.size());
        assertEquals(R.id.bigoVietnam, drawer.getItem(0).getItemId());
        assertEquals(R.id.bigoThaiLan, drawer.getItem(1).getItemId());
        assertEquals(R.id.gaixinh, drawer.getItem(2).getItemId());
        // The first screen shows the first six Viet Nam titles in order.
        assertEquals(server.titles(VIET_NAM).subList(0, 6), Host.rowTexts(videoList(screen), R.id.description));
    }

    @Test
    public void withoutANetworkTheScreenStaysEmpty() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        GirlBigoLiveStreaming screen = Host.launch();
        // Offline, the drawer layout is never shown, yet the activity stays open.
        assertNull(screen.findViewById(R.id.drawer_layout));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void rateAndSettingsOpenTheStorePage() throws Exception {
        GirlBigoLiveStreaming screen = Host.launch();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_rate));
        assertStorePageOpened();
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_settings));
        assertStorePageOpened();
    }

    @Test
    public void theThirdLaunchOffersOnceToRate() throws Exception {
        // The first two launches only count, so no dialog exists yet.
        Host.launch();
        Host.launch();
        assertNull(ShadowDialog.getLatestDialog());
        Host.launch();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Rate now must open the store page.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> !prompt.isShowing());
        assertStorePageOpened();
        // Clears the third launch's dialog, so the null check below refers only to the fourth
        // launch, which must not prompt again once the prompt was answered.
        ShadowDialog.reset();
        Host.launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExiting() throws Exception {
        GirlBigoLiveStreaming screen = Host.launch();
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        // drawn() steps the slide and always returns true, so it runs before the open check on
        // every pass.
        settle(() -> drawn(drawer) && drawer.isDrawerOpen(Gravity.START));
        screen.onBackPressed();
        settle(() -> drawn(drawer) && !drawer.isDrawerOpen(Gravity.START));
        // The first back press only closes the drawer; no exit dialog yet.
        assertNull(ShadowDialog.getLatestDialog());

        screen.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // No keeps the activity open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(() -> !ask.isShowing());
        assertFalse(screen.isFinishing());

        ImageLoader loader = ImageLoader.getInstance();
        // Fills the memory and disk caches before confirming exit, so the checks below show that
        // exiting empties both.
        loader.getMemoryCache().put("cached", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        loader.getDiskCache().save("https://images.example/image/1.jpg",
                new ByteArrayInputStream(new byte[] {1, 2, 3}), null);
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(screen::isFinishing);
        assertNull(loader.getMemoryCache().get("cached"));
        // The disk cache gives a file for the key; after exit it must not exist.
        assertFalse(loader.getDiskCache().get("https://images.example/image/1.jpg").exists());
    }
}
