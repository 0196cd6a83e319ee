// Stand-in for the Tencent Map SDK internal class cm (obfuscated name, not served): a map's context.
package com.tencent.mapsdk.internal;

import com.tencent.tencentmap.mapsdk.maps.TencentMapContext;

public abstract class cm implements TencentMapContext {
    public interface a_2 {
    }
}
