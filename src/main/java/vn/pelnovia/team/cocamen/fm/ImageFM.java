/*
 * Shows a two-column grid of images listed in a downloaded text file, one line per entry, and
 * widens the shown slice each time the load-more button is pressed. Every load runs an
 * ImageLoadTask. Its background step reads the lines once and caches them in imageUrls. Its
 * main-thread step cuts the newest slice for the current page, installs a fresh adapter and
 * restores the scroll position. The page field, not the task's second argument, decides how many
 * entries are shown.
 */
package vn.pelnovia.team.cocamen.fm;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import vn.pelnovia.team.cocamen.adapter.ImageRecyclerAdapter;
import vn.pelnovia.team.cocamen.model.ImageItem;
import vn.pelnovia.team.cocamen.girlbigolivestreaming.R;

public class ImageFM extends AppCompatActivity {

    public RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Set to 1 by loadImages and raised by one per button press; nothing lowers it afterwards.
     */
    int page=1;
    Button loadMoreButton;
    /**
     * Null until a download succeeds; written by the task's background step and read again by
     * later tasks.
     */
    List<String> imageUrls;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.image_fm);
        loadMoreButton = (Button)findViewById(R.id.loadMore);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);

        progressBar = (ProgressBar)findViewById(R.id.progressBar);


        recyclerView.setHasFixedSize(true);

      final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadImages("https://images.example/config/list_image.txt");
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = page+1;
                ImageLoadTask imageLoadTask = new ImageLoadTask();
                // Once the list has been read, later presses just rebuild a larger slice from the
                // cached lines.
                imageLoadTask.execute("https://images.example/config/list_image.txt",""+page);

            }
        });
    }

    private void loadImages(String confUrl) {

        ImageLoadTask imageLoadTask = new ImageLoadTask();
        // Sets page here on the main thread, so the first load resets it to 1.
        page = 1;
        imageLoadTask.execute(confUrl,"1");

    }



    // Builds the newest page * 9 entries (plus one), newest first
    private ArrayList<ImageItem> buildImageItems(List<String> imageUrls, int startAt) {

        ArrayList<ImageItem> imageItems = new ArrayList<>();
        int startPosition,last;int max;
        // With 30 lines, last is 29. Page 1 gives max 9 and start 20, so indexes 29 down to 20
        // make 10 items. Page 4 gives max 36, which is past last, so start falls to 0 and all 30
        // are shown. An empty list gives last -1 and no items.
        last = imageUrls.size() -1;


        max = startAt*9;
        if(max <= last){
            startPosition = last-max;
        }else {
            startPosition = 0;
        }

       for (int i = last; i >= startPosition; i--) {
           // The line text is kept only as the item's name. The shown URL is built from the
           // entry's index, so entry 12 loads "12.jpg" under the fixed base address.
           ImageItem item = new ImageItem(imageUrls.get(i), "https://images.example/image/"+i+".jpg");

           imageItems.add(item);
       }

       return imageItems;
    }

    private class ImageLoadTask extends AsyncTask<String, Void, List<String>> {
        @Override
        protected List<String> doInBackground(String... strings) {
            // Only strings[0], the list address, is read; the page argument passed to execute is
            // not used by the task.
            return fetchImageUrls(strings);
        }

        @Override
        protected void onPostExecute(List<String> imageUrls) {
            showImages(imageUrls);
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);

        }

        protected void showImages(List<String> words) {
            super.onPostExecute(words);

            // Saves the first visible position plus one so the grid keeps roughly the same place
            // after the adapter is replaced.
            int i = ((GridLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() +1;

            // A new adapter over the whole slice replaces the old one on every load, rather than
            // appending to it.
            ImageRecyclerAdapter adapter = new ImageRecyclerAdapter(buildImageItems(words, page));
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(i);
            progressBar.setVisibility(View.INVISIBLE);


        }
        protected List<String> fetchImageUrls(String... strings) {
            String confUrl = strings[0];
            // Downloads until a read succeeds. A failed read is dropped, so the next call fetches
            // the list again.
            if(imageUrls == null) {
                imageUrls = new ArrayList<>();
                try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(new URL(confUrl).openStream()))) {
                    String imageUrl;
                    while ((imageUrl = reader.readLine()) != null) {
                        imageUrls.add(imageUrl);
                    }


                } catch (MalformedURLException e) {

                } catch (IOException e) {
                    // The caller gets an empty list, so this load shows an empty grid. A malformed
                    // address is caught above without clearing the field, so its empty list stays
                    // cached and is returned from then on.
                    imageUrls = null;
                    return new ArrayList<>();
                }
            }

             // Once read, the same list instance is returned every time, so later calls skip the
             // network.
             return imageUrls;

        }
    }


}
