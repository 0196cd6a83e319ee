// Stand-in for the Tencent Map SDK's gaya foundation LogTags (not served): a log tag.
package com.tencent.gaya.foundation.api.comps.tools.logger;

public interface LogTags {
    LogTags REPORT = CommonLogTags.REPORT;
    LogTags LOCATOR = CommonLogTags.LOCATOR;

    String name();
}
