// Stand-in for the Tencent Map SDK's gaya framework SDKBizObject (not served): a business object
// made for a context from the global options and its own options builder, which it keeps.
package com.tencent.gaya.framework;

import android.content.Context;

public abstract class SDKBizObject {
    protected final Context context;
    protected final SDKOptions.GlobalOptions globalOptions;
    protected final SDKOptions.BizOptionsBuilder bizOptions;

    public SDKBizObject(Context context, SDKOptions.GlobalOptions globalOptions, SDKOptions.BizOptionsBuilder bizOptions) {
        this.context = context;
        this.globalOptions = globalOptions;
        this.bizOptions = bizOptions;
    }
}
