// Stand-in for the ad SDK's interstitial and splash ads (not rebuilt): no ad is served, so
// showing one shows nothing.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public boolean showAd() {
        return false;
    }

    public void onResume() {
    }

    public static boolean showAd(Context context) {
        return false;
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public static void onBackPressed(Context context) {
    }
}
