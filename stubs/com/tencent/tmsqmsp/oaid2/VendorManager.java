// Stand-in for the Tencent tmsqmsp OAID SDK's VendorManager (not served): asks the device maker's
// OAID service for the id. No maker service is part of this build, so every lookup answers
// "not supported" through the callback.
package com.tencent.tmsqmsp.oaid2;

import android.content.Context;

public class VendorManager {
    public int getVendorInfo(Context context, IVendorCallback callback) {
        callback.onResult(false, "", "");
        return -1;
    }
}
