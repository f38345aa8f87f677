// Stand-in for the ads SDK's request configuration (play-services-ads is not served here): the
// stand-in never serves an ad, so the test device ids are not kept.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }
    }
}
