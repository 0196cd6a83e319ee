// Stand-in for the MidaLor ("超级链接") SDK's API interface (the SDK is not served): what MidaLorApiImpl implements.
package com.yiqun.midalor.open;

import android.content.Intent;

import com.yiqun.midalor.open.data.BaseReq;

public interface MidaLorApi {
    boolean isMidaLorAppInstalled();

    boolean sendRequest(BaseReq req);

    boolean handleIntent(Intent intent, MidaLorEventHandler handler);
}
