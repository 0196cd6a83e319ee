/*
 * Init listener that first runs j.a on its initializer and then forwards the status and message to
 * the wrapped listener, if one was given. The j.a call happens even when no listener is wrapped.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.foundation.internal.j;

public final class InitListenerWrapper implements SDKCloudControl.InitListener {

    public final j initializer;
    public final SDKCloudControl.InitListener listener;

    public InitListenerWrapper(j initializer, SDKCloudControl.InitListener listener) {
        this.initializer = initializer;
        this.listener = listener;
    }

    @Override
    public final void onInitialized(int status, String initMsg) {
        j.a(initializer);

        if (listener != null) {
            listener.onInitialized(status, initMsg);
        }
    }
}
