/*
 * Shows one video's thumbnail and description, with a single-column list of related videos below.
 * Every input comes from intent extras. When a "nextpage" token is present, the list is fetched
 * from the YouTube Data API playlist endpoint for that page; otherwise the list passed in
 * "videoList" is shown as it is. Both list tasks end by building a VideoRecyclerAdapter from the
 * shared videoItems field and hiding the progress bar, while ThumbnailTask downloads and sets the
 * thumbnail. Tapping the thumbnail opens PlayVideoUtube for videoId.
 */
package vn.pelnovia.team.cocamen.girlbigolivestreaming;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.pelnovia.team.cocamen.adapter.VideoRecyclerAdapter;
import vn.pelnovia.team.cocamen.model.VideoItem;
import vn.pelnovia.team.cocamen.utils.HttpTextFetcher;

public class PlayVideoList extends AppCompatActivity {

    /**
     * Filled from the intent. When a page is fetched, it is replaced on the background thread
     * before onPostExecute reads it on the UI thread.
     */
    private List<VideoItem> videoItems;
    GridLayoutManager layoutManager;
    RecyclerView relatedList;
    TextView descriptionView;
    ImageView thumbnailView;
    String description;
    private String videoId;
    private String thumbnailUrl;
    /**
     * Chooses between remote and local list loading, and is also the token handed to the adapter.
     */
    String nextPageToken;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_video_u);
        // The extras must be read first, because the thumbnail task, the description text and the
        // choice of list task below all use them.
        readIntentExtras();
        this.thumbnailView = (ImageView) findViewById(R.id.imagePlay);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Started before the list task; each task touches views only in its UI-thread steps.
        new ThumbnailTask(thumbnailUrl, this.thumbnailView).execute();
        this.descriptionView = (TextView) findViewById(R.id.mota);
        this.descriptionView.setText(description);
        this.relatedList = (RecyclerView) this.findViewById(R.id.recycler_view_relate);
        // Span count 1, vertical and not reversed: a single-column vertical list.
        this.layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        this.relatedList.setLayoutManager(layoutManager);
        this.relatedList.setItemAnimator(new DefaultItemAnimator());
        if (nextPageToken != null) {
            // The first argument is unused, so the token arrives as params[1].
            new VideoListTask().execute(null, nextPageToken);
        } else {
            new LocalVideoListTask().execute();
        }
        this.thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PlayVideoUtube.class);
                intent.putExtra("videoId", videoId);
                v.getContext().startActivity(intent);
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        this.videoItems = (List<VideoItem>) intent.getSerializableExtra("videoList");
        this.videoId = intent.getStringExtra("videoId");
        // Read under the key "THUMBNAI" as spelled here.
        this.thumbnailUrl = intent.getStringExtra("THUMBNAI");
        this.nextPageToken = intent.getStringExtra("nextpage");
        this.description = intent.getStringExtra("description");
    }

    /**
     * Shows the list passed in the intent. The background step does nothing and returns null, so
     * only the pre and post steps on the UI thread have any effect.
     */
    private class LocalVideoListTask extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
            PlayVideoList.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return loadLocalVideos(params);
        }

        protected Void loadLocalVideos(Void... params) {
            return null;
        }

        protected void onPostExecute(Void result) {
            showVideos(result);
        }

        protected void showVideos(Void result) {
            super.onPostExecute(result);
            VideoRecyclerAdapter adapter = new VideoRecyclerAdapter(
                    PlayVideoList.this.videoItems, null);
            PlayVideoList.this.relatedList.setAdapter(adapter);
            PlayVideoList.this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private class VideoListTask extends AsyncTask<String, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
            PlayVideoList.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... params) {
            return loadVideos(params);
        }

        /**
         * With token T, the request asks for page T of the playlist, at most 6 items, each with
         * its snippet and id parts. Each item's videoId, title, description and high thumbnail url
         * become one VideoItem.
         */
        protected Void loadVideos(String... params) {

            HttpTextFetcher httpTextFetcher = new HttpTextFetcher();
            String url = "https://www.googleapis.com/youtube/v3/playlistItems?type=video&key=YOUR_YOUTUBE_API_KEY&playlistId=PLZPsqiC-3KnyvBs51S2VQR1rnoZ7JT8Cl&part=snippet,id&order=date&maxResults=6&pageToken="
                    + params[1];
            String jsonText = httpTextFetcher.fetch(url);

            // A null response leaves videoItems as the list from the intent.
            if (jsonText != null) {
                try {
                    JSONObject json = new JSONObject(jsonText);
                    // The result is thrown away, but a response without pageInfo throws
                    // JSONException and ends in the error toast.
                    json.getJSONObject("pageInfo");
                    JSONArray items = json.getJSONArray("items");
                    // A new list replaces the field before parsing, so a JSONException partway
                    // through keeps only the items parsed so far: 2 of 6 if the third item lacks
                    // resourceId.
                    PlayVideoList.this.videoItems = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        JSONObject snippet = item.getJSONObject("snippet");
                        VideoItem searchResult = new VideoItem();
                        JSONObject resourceId = snippet.getJSONObject("resourceId");
                        searchResult.setVideoId(resourceId.getString("videoId"));
                        searchResult.setTitle(snippet.getString("title"));
                        searchResult.setDescription(snippet.getString("description"));
                        JSONObject thumbnails = snippet.getJSONObject("thumbnails");
                        JSONObject high = thumbnails.getJSONObject("high");
                        searchResult.setThumbnail(high.getString("url"));
                        PlayVideoList.this.videoItems.add(searchResult);
                    }
                } catch (final JSONException error) {
                    // A toast must be shown on the UI thread, and this code runs in
                    // doInBackground.
                    runOnUiThread(new Runnable() {

                        public void run() {
                            Toast.makeText(getApplicationContext(),
                                    "Json parsing error: " + error.getMessage(), Toast.LENGTH_LONG)
                                    .show();
                        }
                    });
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            showVideos(result);
        }

        protected void showVideos(Void result) {
            super.onPostExecute(result);
            VideoRecyclerAdapter adapter = new VideoRecyclerAdapter(
                    PlayVideoList.this.videoItems, PlayVideoList.this.nextPageToken);
            PlayVideoList.this.relatedList.setAdapter(adapter);
            PlayVideoList.this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {

        private String url;
        private ImageView imageView;

        public ThumbnailTask(String url, ImageView imageView) {
            this.url = url;
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return loadThumbnail(params);
        }

        /**
         * Opens a plain connection to the thumbnail URL and decodes the response body. Any
         * exception, including one from a null or malformed URL, gives null. The connection is
         * disconnected in finally whether decoding worked or not.
         */
        protected Bitmap loadThumbnail(Void... params) {
            Bitmap bitmap = null;
            HttpURLConnection connection = null;
            try {
                URL imageUrl = new URL(this.url);
                connection = (HttpURLConnection) imageUrl.openConnection();
                connection.setDoInput(true);
                connection.connect();
                bitmap = BitmapFactory.decodeStream(connection.getInputStream());
            } catch (Exception error) {
                error.printStackTrace();
            } finally {
                if (connection != null) connection.disconnect();
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
            showThumbnail(result);
        }

        protected void showThumbnail(Bitmap result) {
            super.onPostExecute(result);
            // A null result sets no image and clears the view.
            this.imageView.setImageBitmap(result);
        }
    }
}
