// The start: launches the app's main screen under Robolectric, as the launcher does, with the
// stand-in server answering; prints the toolbar title and the videos listed and saves a
// screenshot to target/screenshot.png. Not part of the test run: see README.
package standin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        try (StandInServer server = new StandInServer()) {
            final Activity screen = Host.launch();
            Host.settle(() -> listed(screen) != null && ((ImageView) listed(screen).getChildAt(0)
                    .findViewById(vn.pelnovia.team.cocamen.girlbigolivestreaming.R.id.image_holder))
                    .getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            View decor = screen.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(shot));
            File png = new File("target/screenshot.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Toolbar title: " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
            RecyclerView list = listed(screen);
            if (list != null) {
                for (String title : Host.rowTexts(list, vn.pelnovia.team.cocamen.girlbigolivestreaming.R.id.description)) {
                    System.out.println("Video: " + title);
                }
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }
    }

    /** The video list on screen, once it has rows. */
    private static RecyclerView listed(Activity screen) {
        RecyclerView list = screen.findViewById(vn.pelnovia.team.cocamen.girlbigolivestreaming.R.id.myRecyclerView);
        return list != null && list.getChildCount() > 0 ? list : null;
    }
}
