// Stand-in for the video player API's initialisation result (not rebuilt).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
