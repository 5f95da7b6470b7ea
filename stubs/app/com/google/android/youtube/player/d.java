// Stand-in for the video player API's player (not rebuilt) and its listener and provider.
package com.google.android.youtube.player;

public interface d {
    /** Loads and plays the video with this id. */
    void a(String videoId);

    interface a {
        /** Initialisation succeeded. */
        void a(b provider, d player, boolean wasRestored);

        /** Initialisation failed. */
        void a(b provider, c result);
    }

    interface b {
    }
}
