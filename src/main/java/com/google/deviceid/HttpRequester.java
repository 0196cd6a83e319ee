/*
 * Posts bytes to a URL, reporting to a Listener and returning a Bundle.
 */
package com.google.deviceid;

import android.os.Bundle;

public interface HttpRequester {
    Bundle postRequest(String url, byte[] bytes, Listener listener);
}
