/*
 * Concrete SDKBizObject subclass that adds nothing of its own; its constructor passes the context
 * and both option sets straight to the superclass.
 */
package com.google.mapsdk;

import android.content.Context;

import com.tencent.gaya.framework.SDKBizObject;
import com.tencent.gaya.framework.SDKOptions;

public final class TencentBizObject extends SDKBizObject {

    public TencentBizObject(Context context, SDKOptions.GlobalOptions globalOptions, SDKOptions.BizOptionsBuilder bizOptions) {
        super(context, globalOptions, bizOptions);
    }
}
