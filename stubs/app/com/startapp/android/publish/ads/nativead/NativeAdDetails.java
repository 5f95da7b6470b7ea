// Stand-in for the ad SDK's native ad entry (not rebuilt).
package com.startapp.android.publish.ads.nativead;

public class NativeAdDetails {
}
