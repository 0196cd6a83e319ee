// Stand-in for the Tencent Map SDK's TencentMapContext (not in the served SDK): the context of one
// map, which hands out its components.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.gaya.framework.BizContext;

public interface TencentMapContext extends BizContext {
}
