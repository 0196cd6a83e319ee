// Stand-in for the Tencent Map SDK's gaya-internal component base (not served; the callers name it
// ComponentBase): a component made for one SDKContext.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.SDKContext;

public class ComponentBase {
    public final SDKContext context;

    public ComponentBase(SDKContext context) {
        this.context = context;
    }
}
