// Stand-in for the Tencent Map SDK's gaya foundation SDKLog component interface (not served).
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.api.comps.tools.logger.Trace;

import java.io.File;

public interface SDKLog {
    void d(LogTags tag, String message, LogTags... tags);

    void i(LogTags tag, String message, LogTags... tags);

    void w(LogTags tag, String message, LogTags... tags);

    void d(LogTags tag, String message, Throwable throwable, LogTags... tags);

    void d(String message, Throwable throwable, LogTags... tags);

    void d(String message, LogTags... tags);

    void e(LogTags tag, String message, LogTags... tags);

    void e(LogTags tag, String message, Throwable throwable, LogTags... tags);

    void e(String message, Throwable throwable, LogTags... tags);

    void e(String message, LogTags... tags);

    void i(LogTags tag, String message, Throwable throwable, LogTags... tags);

    void i(String message, Throwable throwable, LogTags... tags);

    void i(String message, LogTags... tags);

    void v(LogTags tag, String message, LogTags... tags);

    void v(LogTags tag, String message, Throwable throwable, LogTags... tags);

    void v(String message, Throwable throwable, LogTags... tags);

    void v(String message, LogTags... tags);

    void w(LogTags tag, String message, Throwable throwable, LogTags... tags);

    void w(String message, Throwable throwable, LogTags... tags);

    void w(String message, LogTags... tags);

    LogBrief indexFile();

    File packReportLog(boolean circleIt, long logBeginDate, long logEndDate, String reportPrefix);

    void recordToFile(int priority, String tag, String message, String fileName);

    Trace trace();

    void updateLogOption(Logger.Options newOption);
}
