// Stand-in for the Tencent Map SDK's gaya-internal SDKInfo options (not served; the callers name it
// SDKInfoOptions): the business options as the info component reads them.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizOptions;

public class SDKInfoOptions extends BizOptions {
}
