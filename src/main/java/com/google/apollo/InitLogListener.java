/*
 * Init listener that builds a text holding the status code and the message and passes it, with the
 * apollo-GayaApollo tag, to c_2.c.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.foundation.internal.c_2;

public final class InitLogListener implements SDKCloudControl.InitListener {
    @Override
    public final void onInitialized(int status, String initMsg) {
        c_2.c("apollo-GayaApollo", "try init onInitialized " + "statusCode:" + status + " msg:" + initMsg);
    }
}
