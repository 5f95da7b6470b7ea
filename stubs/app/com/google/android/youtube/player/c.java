// Stand-in for the video player API's initialisation result (not rebuilt).
package com.google.android.youtube.player;

public enum c {
    SUCCESS,
    SERVICE_MISSING
}
