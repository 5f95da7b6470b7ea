/*
 * Plays one video with the YouTube Android Player API, taking its id from the "videoId" extra. The
 * player view is initialised in onCreate, and the library calls back into this activity with the
 * outcome: on success the video loads, and on failure a toast is shown.
 */
package vn.pelnovia.team.cocamen.girlbigolivestreaming;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class PlayVideoUtube extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_video);
        // Read before initialisation so that videoId is set when onInitializationSuccess uses it.
        this.readVideoId();
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) this
                .findViewById(R.id.youtube_player_view);
        // Initialisation ends in onInitializationSuccess or onInitializationFailure below.
        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
            YouTubeInitializationResult youTubeInitializationResult) {
        Toast.makeText(this, "Failed to initialize.", Toast.LENGTH_LONG).show();
    }

    private void readVideoId() {
        Intent intent = this.getIntent();
        this.videoId = intent.getStringExtra("videoId");
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
            boolean wasRestored) {
        // A restored player keeps its own playback state, so the video is loaded only on a fresh
        // start.
        if (player != null && !wasRestored) {
            player.loadVideo(this.videoId);
        }
    }
}
