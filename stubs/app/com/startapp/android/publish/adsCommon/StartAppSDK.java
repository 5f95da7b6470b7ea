// Stand-in for the ad SDK (not rebuilt): initialising it does nothing; no ad is ever served.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
