/*
 * Checks the video screens under Robolectric: the HttpTextFetcher, paging through a playlist,
 * switching playlists from the drawer, the detail page's related list, and the player started from
 * it. Tests launch the app through Host.launch or build the detail page directly from an intent,
 * and wait with settle. One test replaces the server field with a subclass that gives other
 * replies; the player tests decide whether the video app counts as installed, which
 * YouTubePlayerView.initialize checks.
 */
package vn.pelnovia.team.cocamen.girlbigolivestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.Arrays;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.Host;
import standin.StandInServer;
import vn.pelnovia.team.cocamen.model.VideoItem;
import vn.pelnovia.team.cocamen.utils.HttpTextFetcher;

public class VideoJobsTest extends AppTest {

    /** The detail page, opened from the running app with these extras. */
    private static PlayVideoList detail(String nextPage, ArrayList<VideoItem> videos) throws Exception {
        Host.launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoList.class)
                .putExtra("videoId", "vn01Video")
                .putExtra("THUMBNAI", "https://i.ytimg.com/vi/vn01Video/hqdefault.jpg")
                .putExtra("description", "Hanoi night stream")
                .putExtra("nextpage", nextPage)
                .putExtra("videoList", videos);
        return Robolectric.buildActivity(PlayVideoList.class, intent).setup().get();
    }

    private static VideoItem video(String id, String title) {
        VideoItem item = new VideoItem();
        item.setVideoId(id);
        item.setTitle(title);
        item.setThumbnail("https://i.ytimg.com/vi/" + id + "/hqdefault.jpg");
        return item;
    }

    @Test
    public void theFetcherGivesTheBodyOrNullForAnErrorStatus() {
        String playlist = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=6&playlistId=";
        // The first page of six, for the Viet Nam playlist, carries the token T6 for the next
        // page.
        assertTrue(new HttpTextFetcher().fetch(playlist + VIET_NAM).contains("\"nextPageToken\":\"T6\""));
        // The reply for an unknown playlist cannot be read, so fetch catches the IOException and
        // returns null.
        assertNull(new HttpTextFetcher().fetch(playlist + "unknown"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
        GirlBigoLiveStreaming screen = Host.launch();
        RecyclerView list = videoList(screen);
        assertEquals(6, list.getAdapter().getItemCount());
        // Each scroll to the end loads one more page: 6 becomes 12, then 14; the third scroll must
        // leave 14, as there is no page after the last.
        for (int expected : new int[] {12, 14, 14}) {
            list.scrollBy(0, 100_000);
            settle(() -> list.getAdapter().getItemCount() == expected);
        }
        // All 14 titles, in server order, with none repeated or skipped.
        assertEquals(server.titles(VIET_NAM), Host.rowTexts(list, R.id.description));
    }

    @Test
    public void drawerSwitchesBetweenThePlaylists() throws Exception {
        GirlBigoLiveStreaming screen = Host.launch();
        videoList(screen);
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        NavigationView nav = screen.findViewById(R.id.nav_view);

        drawer.openDrawer(Gravity.START);
        settle(() -> drawn(drawer) && drawer.isDrawerOpen(Gravity.START));
        nav.getMenu().performIdentifierAction(R.id.bigoThaiLan, 0);
        // Choosing an entry also closes the drawer.
        settle(() -> drawn(drawer) && !drawer.isDrawerOpen(Gravity.START));
        assertEquals("Bigo ThaiLand", screen.getSupportActionBar().getTitle());
        assertEquals(server.titles(THAI_LAND).subList(0, 6), Host.rowTexts(videoList(screen), R.id.description));

        // The drawer is already closed, so the switch back needs no drawer wait.
        nav.getMenu().performIdentifierAction(R.id.bigoVietnam, 0);
        assertEquals("Bigo VietNam", screen.getSupportActionBar().getTitle());
        assertEquals(server.titles(VIET_NAM).subList(0, 6), Host.rowTexts(videoList(screen), R.id.description));
        // One fragment only: the Thai list must be removed from the manager when Viet Nam is
        // chosen, not kept beside it.
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tappingAVideoOpensItsDetailWithTheNextPageAsRelated() throws Exception {
        RecyclerView list = videoList(Host.launch());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_holder).performClick();
        PlayVideoList detail = next(PlayVideoList.class);
        ImageView thumbnail = detail.findViewById(R.id.imagePlay);
        RecyclerView related = detail.findViewById(R.id.recycler_view_relate);
        settle(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                && related.getAdapter() != null && related.getChildCount() > 0);
        // The detail shows the tapped row's title, the first one.
        assertEquals(server.titles(VIET_NAM).get(0), ((TextView) detail.findViewById(R.id.mota)).getText());
        // The related list is the next page, titles 6 to 11, fetched with the token the main
        // screen held.
        assertEquals(server.titles(VIET_NAM).subList(6, 12), Host.rowTexts(related, R.id.description));
    }

    @Test
    public void withoutATokenTheRelatedVideosAreThePassedList() throws Exception {
        // With a null token nothing is fetched; the two passed videos are the related list, in
        // order.
        PlayVideoList detail = detail(null,
                new ArrayList<>(Arrays.asList(video("a1", "First passed"), video("a2", "Second passed"))));
        RecyclerView related = detail.findViewById(R.id.recycler_view_relate);
        settle(() -> related.getAdapter() != null && related.getChildCount() > 0);
        assertEquals(Arrays.asList("First passed", "Second passed"), Host.rowTexts(related, R.id.description));
    }

    @Test
    public void aReplyThatIsNotThePlaylistJsonShowsAParsingError() throws Exception {
        server.close();
        server = new StandInServer() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths under /youtube/ get an HTML body in place of the playlist JSON; other
                // paths get the normal replies.
                return request.getPath().startsWith("/youtube/")
                        ? new MockResponse().setBody("<html>Service unavailable</html>")
                        : super.dispatch(request);
            }
        };
        detail("T6", new ArrayList<>());
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the part before the first colon is compared, since the rest of the toast follows
        // it.
        assertEquals("Json parsing error", ShadowToast.getTextOfLatestToast().split(":")[0]);
    }

    @Test
    public void tappingTheDetailThumbnailPlaysThatVideo() throws Exception {
        PackageInfo videoApp = new PackageInfo();
        videoApp.packageName = "com.google.android.youtube";
        // Installing the video app's package lets YouTubePlayerView.initialize succeed, and its
        // player shows the loaded id in its first child.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(videoApp);
        detail(null, new ArrayList<>()).findViewById(R.id.imagePlay).performClick();
        PlayVideoUtube player = next(PlayVideoUtube.class);
        FrameLayout view = player.findViewById(R.id.youtube_player_view);
        assertEquals("vn01Video", ((TextView) view.getChildAt(0)).getText());
        // No toast means initialisation did not fail.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheVideoAppThePlayerFailsToInitialise() throws Exception {
        // Without the package initialize reports SERVICE_MISSING, and the player screen shows a
        // toast.
        detail(null, new ArrayList<>()).findViewById(R.id.imagePlay).performClick();
        next(PlayVideoUtube.class);
        assertEquals("Failed to initialize.", ShadowToast.getTextOfLatestToast());
    }
}
