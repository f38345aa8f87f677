// Stand-in for the ads SDK's interstitial (play-services-ads is not served here). It never fills:
// isLoaded() is always false, so the screens that ask for an ad go straight on.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Asks for an ad that never comes. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing, as no ad is ever loaded. */
    public void show() {
    }

    /** Never calls the listener back, as no ad is ever shown. */
    public void setAdListener(AdListener adListener) {
    }
}
