// Stand-in for the ad SDK's ad (not rebuilt): carries nothing.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
