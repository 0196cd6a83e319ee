// Stand-in for the HTTP request session of the SDK whose result handler is callback/RequestHandler (an
// R8-renamed SDK class, not served): whether it may still reload once, and the reload itself, which is
// the SDK's network work and not part of this build, so it answers with an exception.
package com.google.deviceid;

import com.google.callback.CacheStore;
import com.google.response.ResponseListener;

import java.util.HashMap;
import java.util.List;

public class RequestSession {
    public volatile boolean active;

    public void reload(String url, CacheStore cacheStore, HashMap headers, List pending, String tag, int retries, ResponseListener listener) {
        throw new UnsupportedOperationException("The SDK's HTTP requests are not part of this build");
    }
}
