/*
 * Stand-in for the ad service's interstitial ad, whose SDK is not served here. It shows no ad: a
 * shown ad leaves one log line, so a run can see it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Unlike the SDK, this needs no loaded ad.
     */
    public void show() {
        Log.i("InterstitialAd", "interstitial ad shown");
    }
}
