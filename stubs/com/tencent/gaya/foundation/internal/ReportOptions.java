// Stand-in for the Tencent Map SDK's gaya-internal report options (not served; the callers name it
// ReportOptions): the business options as the report component reads them.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizOptions;

public class ReportOptions extends BizOptions {
}
