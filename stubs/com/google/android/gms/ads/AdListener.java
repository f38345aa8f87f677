// Stand-in for the ads SDK's listener (play-services-ads is not served here). The stand-in's ads
// never fill, so onAdClosed is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
