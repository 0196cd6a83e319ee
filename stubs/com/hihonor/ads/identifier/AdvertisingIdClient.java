// Stand-in for the Honor ads-identifier SDK (AdvertisingIdClient), which is not served.
// It answers as a device without the Honor OAID service: no advertising id service.
package com.hihonor.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Honor advertising id service not available");
    }

    public static final class Info {
        public String id;
        public boolean isLimit;
    }
}
