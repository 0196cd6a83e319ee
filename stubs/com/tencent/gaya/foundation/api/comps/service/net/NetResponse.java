// Stand-in for the Tencent Map SDK's gaya foundation NetResponse (not served): the answer to a
// NetRequest.
package com.tencent.gaya.foundation.api.comps.service.net;

import java.io.InputStream;

public interface NetResponse {
    boolean available();

    DataBody getDataBody();

    int getStatusCode();

    int getErrorCode();

    NetRequest getRequest();

    Builder getBuilder();

    enum Attribute { CHARSET, CONTENT_LENGTH, CONTENT_ENCODING, DATA_STREAM, EXCEPTION, HEADERS, NETWORK_INFO }

    /** What every body tells: the exception the request ended in, if any. */
    interface RawDataBody {
        Exception exception();
    }

    interface DataBody extends RawDataBody {
        long length();

        String encoding();

        String netInfo();

        Exception exception();

        byte[] errorData();

        byte[] rawData();

        String dataString();

        InputStream streamData();
    }

    interface Builder {
        Builder exception(Exception exception);
    }
}
