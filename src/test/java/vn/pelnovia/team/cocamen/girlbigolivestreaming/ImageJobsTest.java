/*
 * Drives the image gallery under Robolectric. Each test opens the gallery from the main screen's
 * drawer and uses settle to run the main looper until the grid or pager shows what it needs, then
 * checks what is on screen or what was started. openGallery, gallery and fullScreen build on one
 * another, each adding one more wait, so a test starts from the earliest state it needs. One test
 * replaces the inherited server field with a subclass that changes a reply, and AppTest's @After
 * closes whichever server the field holds at the end.
 */
package vn.pelnovia.team.cocamen.girlbigolivestreaming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import standin.Host;
import standin.StandInServer;
import vn.pelnovia.team.cocamen.fm.ImageFM;
import vn.pelnovia.team.cocamen.model.ImageItem;

public class ImageJobsTest extends AppTest {

    /** The gallery's grid, opened from the main screen's drawer, once its adapter is set. */
    private static RecyclerView openGallery() throws Exception {
        GirlBigoLiveStreaming screen = Host.launch();
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.gaixinh, 0);
        RecyclerView grid = next(ImageFM.class).recyclerView;
        settle(() -> grid.getAdapter() != null);
        return grid;
    }

    /** The gallery once its grid shows images. */
    private static RecyclerView gallery() throws Exception {
        RecyclerView grid = openGallery();
        settle(() -> grid.getChildCount() > 0);
        return grid;
    }

    /**
     * Works only for a position whose row is laid out, because the holder lookup gives null for
     * any other position.
     */
    private static ImageView image(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_holder);
    }

    /** Full screen at the given grid image, once its image is shown. */
    private static Full_Layout_Image fullScreen(int position) throws Exception {
        image(gallery(), position).performClick();
        Full_Layout_Image full = next(Full_Layout_Image.class);
        // The pager's first image_full view is enough here: the wait ends once any page holds a
        // decoded bitmap.
        settle(() -> ((ImageView) full.pager.findViewById(R.id.image_full)).getDrawable() instanceof BitmapDrawable);
        return full;
    }

    /** The image of the page the pager shows. */
    private static Drawable shownImage(Full_Layout_Image full) {
        for (int i = 0; i < full.pager.getChildCount(); i++) {
            View page = full.pager.getChildAt(i);
            if (page.getLeft() == full.pager.getScrollX()) {
                return ((ImageView) page.findViewById(R.id.image_full)).getDrawable();
            }
        }
        return null;
    }

    @Test
    public void galleryShowsTheNewestImagesInTwoColumnsAndLoadsMore() throws Exception {
        RecyclerView grid = gallery();
        // Two spans means two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        settle(() -> image(grid, 0).getDrawable() instanceof BitmapDrawable);

        image(grid, 0).performClick();
        // The tap's intent carries the list handed to the full-screen pager, so its URLs show the
        // order of the grid's first page.
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        List<String> urls = new ArrayList<>();
        for (Object item : (ArrayList<?>) tapped.getSerializableExtra("listImage")) {
            urls.add(((ImageItem) item).getUrl());
        }
        List<String> expected = new ArrayList<>();
        // Builds ten URLs from 22 down to 13, so the list must run in descending order, for
        // example image/22.jpg first and image/13.jpg last.
        for (int line = 22; line >= 13; line--) {
            expected.add("https://images.example/image/" + line + ".jpg");
        }
        assertEquals(expected, urls);

        grid.getRootView().findViewById(R.id.loadMore).performClick();
        // After loadMore the adapter must reach 19 items.
        settle(() -> grid.getAdapter().getItemCount() == 19);
    }

    @Test
    public void aFailedListDownloadIsFetchedAgainOnLoadMore() throws Exception {
        server.close();
        // This server answers 503 to the first request whose path ends in /list_image.txt and
        // passes every later request, the retry included, to the normal dispatch; the failed flag
        // keeps the failure to one.
        server = new StandInServer() {
            boolean failed;

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!failed && request.getPath().endsWith("/list_image.txt")) {
                    failed = true;
                    return new MockResponse().setResponseCode(503);
                }
                return super.dispatch(request);
            }
        };
        RecyclerView grid = openGallery();
        // After the failed download the grid has an adapter and no items.
        assertEquals(0, grid.getAdapter().getItemCount());
        grid.getRootView().findViewById(R.id.loadMore).performClick();
        settle(() -> grid.getAdapter().getItemCount() == 19);
    }

    @Test
    public void tappingAnImageOpensItFullScreenInAPager() throws Exception {
        Full_Layout_Image full = fullScreen(1);
        // The pager opens on the tapped position, 1, and holds all ten images from the tapped
        // list.
        assertEquals(1, full.pager.getCurrentItem());
        assertEquals(10, full.pager.getAdapter().getCount());
        full.pager.setCurrentItem(2);
        assertEquals(2, full.pager.getCurrentItem());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setAsSavesTheShownImageAndOffersIt() throws Exception {
        Full_Layout_Image full = fullScreen(1);
        // Moves from page 1 to 3 one page at a time with no smooth scroll, so the image to save is
        // no longer the one that was tapped.
        for (int page = 2; page <= 3; page++) {
            full.pager.setCurrentItem(page, false);
        }
        settle(() -> shownImage(full) instanceof BitmapDrawable);
        // Samples the shown bitmap before the button saves it, to compare with the file
        // afterwards.
        int shown = ((BitmapDrawable) shownImage(full)).getBitmap().getPixel(32, 24);
        full.setWallButton.performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "saved_images/setwall.jpg");
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved.toPath());
        Bitmap savedImage = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int center = savedImage.getPixel(savedImage.getWidth() / 2, savedImage.getHeight() / 2);
        // Compares blue, green and red (shifts 0, 8, 16) within 8 levels, since JPEG is lossy;
        // alpha is not compared.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(shown >> shift & 0xff, center >> shift & 0xff, 8);
        }
        // The button must start a chooser for a result, with request code 150 and the title "Set
        // as", wrapping an ATTACH_DATA intent for the saved file.
        ShadowActivity.IntentForResult chooser = shadowOf(full).getNextStartedActivityForResult();
        assertEquals(150, chooser.requestCode);
        assertEquals("Set as", chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
        Intent setAs = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals("image/jpg", setAs.getType());
        assertEquals(Uri.fromFile(saved), setAs.getData());
    }
}
