package vn.pelnovia.team.cocamen.girlbigolivestreaming;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.b;
import com.google.android.youtube.player.c;
import com.google.android.youtube.player.d;

public class PlayVideoUtube extends b implements d.a {

    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_video);
        this.readVideoId();
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) this
                .findViewById(R.id.youtube_player_view);
        // Initialisation ends in one of the two a(...) callbacks below.
        youTubePlayerView.a("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void a(d.b provider, c youTubeInitializationResult) {
        Toast.makeText(this, "Failed to initialize.", Toast.LENGTH_LONG).show();
    }

    private void readVideoId() {
        Intent intent = this.getIntent();
        this.videoId = intent.getStringExtra("videoId");
    }

    @Override
    public void a(d.b provider, d player, boolean wasRestored) {
        // On a restored player the video is not loaded again, so it keeps its own state.
        if (player != null && !wasRestored) {
            player.a(this.videoId);
        }
    }
}
