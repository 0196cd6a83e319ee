// Stand-in for the Tencent Map SDK's gaya foundation NetRequest (not served): one HTTP request
// made through SDKNetwork.
package com.tencent.gaya.foundation.api.comps.service.net;

import java.util.Map;

public interface NetRequest {
    String getUrl();

    byte[] getPostData();

    Map<String, String> getHeaders();

    NetMethod getMethod();

    boolean isDebuggable();

    NetResponse doRequest(NetMethod method);

    enum NetMethod { GET, POST, PUT, URL }

    enum ResponseBodyType { STRING, RAW }

    interface Builder {
        Builder url(String url);

        Builder netMethod(NetMethod method);

        Builder header(Map headers);

        Builder header(String name, String value);

        Builder timeOut(int millis);

        Builder postData(byte[] data);

        NetRequest build();
    }
}
