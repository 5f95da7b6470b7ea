/*
 * Shows a swipeable pager of images passed in by the launching intent, opened at a chosen page,
 * with a button that offers the visible page as a wallpaper. A click renders the current page's
 * image view into a bitmap with captureView and writes it through saveBitmap to a fixed JPEG under
 * external storage. It then rebuilds that same path to hand the file to an attach-data chooser.
 * saveBitmap and the click handler each build the path from "saved_images" and "setwall.jpg" on
 * their own, so the two must stay in step.
 */
package vn.pelnovia.team.cocamen.girlbigolivestreaming;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import vn.pelnovia.team.cocamen.adapter.ImagePagerAdapter;

public class Full_Layout_Image extends AppCompatActivity {
    Button setWallButton;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.full_layout_image);
        this.setWallButton = (Button) findViewById(R.id.setWall);
        pager = (ViewPager) findViewById(R.id.pager);
        Intent intent = getIntent();
        // The "listImage" extra is read as a raw ArrayList and handed to the adapter as it is.
        ArrayList data = (ArrayList) intent.getSerializableExtra("listImage");
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, data);
        pager.setAdapter(adapter);
        // The "index" extra must be a decimal string; a missing or non-numeric value makes
        // parseInt throw before the pager is positioned.
        int position = Integer.parseInt(intent.getStringExtra("index"));
        pager.setVerticalScrollbarPosition(position);
        pager.setCurrentItem(position);
        setWallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save the visible image and offer it to a "set as" handler
                Bitmap bitmap = captureView(pager.findViewWithTag(pager.getCurrentItem()).findViewById(R.id.image_full));
                saveBitmap(bitmap);
                String extr = Environment.getExternalStorageDirectory().toString();
                String fileName = "/setwall.jpg";
                File f = new File(extr + "/saved_images" + fileName);
                Uri screenshotUri = Uri.fromFile(f);
                // Uri.fromFile never returns null here; the file is missing when saveBitmap failed.
                if(bitmap != null && screenshotUri != null && f.exists()){
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(screenshotUri, "image/jpg");
                    intent.putExtra("mimeType", "image/jpg");
                    startActivityForResult(Intent.createChooser(intent,"Set as"), 150);
                }
            }
        });
    }

    /**
     * saveBitmap
     *
     * @param bitmap image bitmap
     */
    private void saveBitmap(Bitmap bitmap) {
        String extr = Environment.getExternalStorageDirectory().toString();
        File myPath = new File(extr + "/saved_images");
        if (!myPath.exists()) {
            myPath.mkdirs();
        }
        File file = new File(myPath, "setwall.jpg");
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * captureView
     *
     * @param v view
     * @return bitmap
     */
    public static Bitmap captureView(View v) {
        // Uses 4 bytes per pixel, so a 1080 by 1920 view takes 8,294,400 bytes. A view that has
        // not been laid out has zero size, and createBitmap throws for it. The background, or
        // white when there is none, is painted first so transparent parts of the view do not stay
        // see-through.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable =v.getBackground();
        if (bgDrawable != null)
        bgDrawable.draw(canvas);
        else
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity finishes first, then the ad SDK is told of the back press.
        StartAppAd.onBackPressed(getBaseContext());
    }
}
