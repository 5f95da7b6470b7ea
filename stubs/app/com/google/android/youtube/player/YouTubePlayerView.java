// Stand-in for the video player API's view (not rebuilt). As the real one, it needs the video
// app on the device: without it initialisation fails with SERVICE_MISSING. Its player plays
// nothing; it shows the id of the video it was asked to load.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    static final String VIDEO_APP = "com.google.android.youtube";

    private final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        addView(screen);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        try {
            getContext().getPackageManager().getPackageInfo(VIDEO_APP, 0);
        } catch (PackageManager.NameNotFoundException missing) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
            return;
        }
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                screen.setText(videoId);
            }
        }, false);
    }
}
