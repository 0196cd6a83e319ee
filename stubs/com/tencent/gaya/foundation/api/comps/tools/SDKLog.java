// Stand-in for the Tencent Map SDK's gaya foundation SDKLog component interface (not served).
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;

public interface SDKLog {
    void d(LogTags tag, String message, LogTags... tags);

    void i(LogTags tag, String message, LogTags... tags);

    void w(LogTags tag, String message, LogTags... tags);
}
