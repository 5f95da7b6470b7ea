/*
 * Shows a single-column list of videos from one of two YouTube playlists, chosen by the category
 * argument, and fetches six more when the user scrolls near the end. Each load is a
 * LoadVideosTask. Its background step fetches one page and parses it into the shared videos list
 * and token fields. Its main-thread step rebuilds the adapter over the whole list and restores the
 * scroll position. The scroll listener and the task hand control back and forth through loading,
 * previousTotal and canLoadMore, so a new page is requested only after the previous one has added
 * rows.
 */
package vn.pelnovia.team.cocamen.fm;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.pelnovia.team.cocamen.adapter.VideoRecyclerAdapter;
import vn.pelnovia.team.cocamen.model.VideoItem;
import vn.pelnovia.team.cocamen.girlbigolivestreaming.R;
import vn.pelnovia.team.cocamen.utils.HttpTextFetcher;

public class VideoFragment extends Fragment {

    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    /**
     * Refreshed from the layout manager on each downward scroll and read only by the check that
     * follows.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    public String nextPageToken;
    public String prevPageToken;
    public String totalResults;
    public String resultsPerPage;
    public int pageNumber;
    List<VideoItem> videos;
    boolean isLoading = false;
    String category;

    private ProgressBar progressBar;
    private int previousTotal = 0;
    /**
     * True from the moment a page is requested until the scroll check sees the item count pass
     * previousTotal, which shows that the new rows have arrived.
     */
    private boolean loading = true;
    /**
     * Cleared when a scroll starts a request and set again when showVideos finishes, so repeated
     * scroll events cannot start a second request for the same token.
     */
    private boolean canLoadMore = false;
    /**
     * Rows of slack. With 6 items, the first visible at 3 and 3 on screen, 6 - 3 = 3 is within 3 +
     * 1, so the next page is requested.
     */
    private int visibleThreshold = 1;

    // Creates the fragment's view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is used as it stands. Its value picks the playlist in fetchVideos, and any other
        // value leads to no request.
        category = getArguments().getString("selectedCaregory");
        View v = initViews(inflater, container);
        LoadVideosTask loadVideosTask = new LoadVideosTask();

        // With both tokens null this asks for the first page. If videos is already filled, as when
        // the view is rebuilt on the same fragment, nothing is fetched and the existing list is
        // shown again.
        loadVideosTask.execute(null,null,category);
        setupScrollListener();

        return v;
    }

    private View initViews(LayoutInflater inflater, ViewGroup container) {

        View v = inflater.inflate(R.layout.video_fm, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.myRecyclerView);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return v;
    }

    private void setupScrollListener() {
        // Reset each time the view is built, so the counts start fresh for the new RecyclerView.
        loading = true;
        previousTotal = 0;
        canLoadMore = true;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {


                    visibleItemCount = layoutManager.getChildCount();

                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();


                    // detect if loading
                    if (loading && (totalItemCount > previousTotal)) {
                        // finish load;
                        loading = false;
                        previousTotal = totalItemCount;
                    }

                    // load the next page when the end of the list is near
                    if (!loading && (totalItemCount - firstVisibleItem) <= (visibleItemCount + visibleThreshold) && canLoadMore) {
                        canLoadMore = false;
                        // When nextPageToken is null, as after the last page, the task fetches
                        // nothing because videos already exists. The item count then stops
                        // growing, loading stays true and no further requests start.
                        new LoadVideosTask().execute(null, nextPageToken,category);
                        loading = true;
                    }
                }
            }
        });
    }
    private class LoadVideosTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            return fetchVideos(strings);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showVideos(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isLoading = true;
            progressBar.setVisibility(View.VISIBLE);
        }

        protected Void fetchVideos(String... cToken) {

            String json = null;
            HttpTextFetcher httpTextFetcher = new HttpTextFetcher();

            // Arguments are (unused, page token, category); both calls in this fragment pass null
            // first.
            if (cToken[0] == null && cToken[1] == null && videos == null) {

                videos = new ArrayList<>();

                if("BigoVietNam".equals(cToken[2])){

                    json = httpTextFetcher.fetch("https://www.googleapis.com/youtube/v3/playlistItems?type=video&key=YOUR_API_KEY&playlistId=PLZPsqiC-3KnyvBs51S2VQR1rnoZ7JT8Cl&part=snippet,id&order=date&maxResults=6");
                }else if("BigoThaiLand".equals(cToken[2])){

                    json = httpTextFetcher.fetch("https://www.googleapis.com/youtube/v3/playlistItems?type=video&key=YOUR_API_KEY&playlistId=PLZPsqiC-3KnztX8vjhRFAc-TuM07vPMRZ&part=snippet,id&order=date&maxResults=6");
                }
                pageNumber = 1;
            } else if (cToken[1] != null) {

                if("BigoVietNam".equals(cToken[2])){

                    json = httpTextFetcher.fetch("https://www.googleapis.com/youtube/v3/playlistItems?type=video&key=YOUR_API_KEY&playlistId=PLZPsqiC-3KnyvBs51S2VQR1rnoZ7JT8Cl&part=snippet,id&order=date&maxResults=6&pageToken="+cToken[1]);
                }else if("BigoThaiLand".equals(cToken[2])){

                    json = httpTextFetcher.fetch("https://www.googleapis.com/youtube/v3/playlistItems?type=video&key=YOUR_API_KEY&playlistId=PLZPsqiC-3KnztX8vjhRFAc-TuM07vPMRZ&part=snippet,id&order=date&maxResults=6&pageToken="+cToken[1]);
                }

                pageNumber = pageNumber + 1;
            }
            // json stays null when neither branch fetched, or when the category matched neither
            // playlist; videos is then left as it was.
            if (json != null) {
                try {
                    JSONObject root = new JSONObject(json);

                    // org.json's isNull is true for a missing key as well as for JSON null, so the
                    // last page stores null here, which ends further loading.
                    nextPageToken = root.isNull("nextPageToken") ? null : root.getString("nextPageToken");

                    prevPageToken = root.isNull("prevPageToken") ? null : root.getString("prevPageToken");

                    JSONObject pageInfo = root.getJSONObject("pageInfo");

                    totalResults = pageInfo.getString("totalResults");

                    resultsPerPage = pageInfo.getString("resultsPerPage");

                    JSONArray items = root.getJSONArray("items");

                    // Each item supplies the video id from snippet.resourceId, the title, the
                    // description and the "high" thumbnail URL. A JSONException ends the loop, so
                    // items already added stay and later ones are skipped.
                    for (int i = 0; i < items.length(); i += 1) {
                        JSONObject item = items.getJSONObject(i);

                        JSONObject snippet = item.getJSONObject("snippet");

                        VideoItem videoItem = new VideoItem();
                        JSONObject id = snippet.getJSONObject("resourceId");

                        videoItem.setVideoId(id.getString("videoId"));

                        videoItem.setTitle(snippet.getString("title"));
                        videoItem.setDescription(snippet.getString("description"));

                        JSONObject thumbnails = snippet.getJSONObject("thumbnails");
                        JSONObject thumbnail = thumbnails.getJSONObject("high");
                        videoItem.setThumbnail(thumbnail.getString("url"));
                        videos.add(videoItem);

                    }
                } catch (JSONException e) {

                }
            }
            // Results travel through the fields, not through the return value, which is always
            // null.
            return null;
        }
        protected void showVideos(Void aVoid) {
            super.onPostExecute(aVoid);
            // Clicks on this adapter's rows carry the token of the most recently fetched page.
            VideoRecyclerAdapter adapter = new VideoRecyclerAdapter(videos,nextPageToken);
            int first = 0;
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

            if (layoutManager != null) {
                // Read before setAdapter, because swapping adapters resets the view; scrolling
                // back keeps the user near the same row.
                first = layoutManager.findFirstVisibleItemPosition();
            }
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(first);
            progressBar.setVisibility(View.INVISIBLE);
            // Re-enables the scroll trigger even when no new rows arrived.
            canLoadMore = true;

        }
    }


}
