// Stand-in for the Tencent Map SDK's gaya framework StatelessComponent (not served): base of a
// component, holding the context it was created in.
package com.tencent.gaya.framework;

import android.content.Context;

public abstract class StatelessComponent {
    protected SDKContext mSDKContext;
    protected Context mContext;

    public void onCreated(SDKContext context) {
        onBizContextChange(context);
    }

    public void onBizContextChange(SDKContext context) {
        if (context != null) {
            mSDKContext = context;
            mContext = context.getContext();
        }
    }
}
