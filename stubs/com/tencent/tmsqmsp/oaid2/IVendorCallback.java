// Stand-in for the Tencent tmsqmsp OAID SDK's vendor result callback interface (not served).
package com.tencent.tmsqmsp.oaid2;

public interface IVendorCallback {
    void onResult(boolean success, String value, String extraValue);
}
