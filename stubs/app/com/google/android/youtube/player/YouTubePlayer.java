// Stand-in for the video player API's player (not rebuilt) and its listener and provider.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /** Loads and plays the video with this id. */
    void loadVideo(String videoId);

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface Provider {
    }
}
