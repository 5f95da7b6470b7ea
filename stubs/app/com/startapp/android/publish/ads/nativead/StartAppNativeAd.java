// Stand-in for the ad SDK's native ads (not rebuilt): no ad is served, so a load reports failure
// to its listener and the list of ads stays empty.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import java.util.ArrayList;
import java.util.List;

public class StartAppNativeAd extends Ad {
    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(NativeAdPreferences preferences) {
        return false;
    }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        listener.onFailedToReceiveAd(this);
        return false;
    }

    public List<NativeAdDetails> getNativeAds() {
        return new ArrayList<NativeAdDetails>();
    }
}
