// Stand-in for the Tencent Map SDK's gaya framework SDKContext (not served): the context a
// component is created in.
package com.tencent.gaya.framework;

import android.content.Context;

public interface SDKContext extends BizContext {
    int getBizId();

    Context getContext();

    BizOptions getOptions();
}
