// Stand-in for the Tencent Map SDK's gaya-internal file finder options (not served; the callers name
// it FileFinderOptions): the business options as the file finder component reads them.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizOptions;

public class FileFinderOptions extends BizOptions {
}
