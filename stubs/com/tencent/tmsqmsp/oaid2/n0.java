// Stand-in for a Tencent tmsqmsp OAID SDK request (obfuscated name n0, not served): the context it reads
// with and the callback that gets the answer, set by whoever builds it.
package com.tencent.tmsqmsp.oaid2;

import android.content.Context;

public final class n0 {
    public IVendorCallback callback;
    public Context context;

    public static IVendorCallback a(n0 request) {
        return request.callback;
    }

    public static Context b(n0 request) {
        return request.context;
    }
}
