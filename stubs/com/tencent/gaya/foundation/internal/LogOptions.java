// Stand-in for the Tencent Map SDK's gaya-internal log options (not served; the callers name it
// LogOptions): the business options as the log component reads them.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizOptions;

public class LogOptions extends BizOptions {
}
