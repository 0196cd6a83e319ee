// Stand-in for the Tencent Beacon (TMS build) SDK network-call callback (not served).
package com.tencent.tmsbeacon.base.net.call;

import com.tencent.tmsbeacon.base.net.NetException;
import com.tencent.tmsbeacon.base.net.d;

public interface Callback<T> {
    void onResponse(T response) throws NetException;

    void onFailure(d failure);
}
