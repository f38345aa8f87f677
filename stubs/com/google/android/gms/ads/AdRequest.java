// Stand-in for the ads SDK's request (play-services-ads is not served here): the stand-in
// never serves an ad, so the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
