// Stand-in for the Tencent Map SDK's gaya foundation CommonLogTags (not served): the SDK's own
// log tags.
package com.tencent.gaya.foundation.api.comps.tools.logger;

public enum CommonLogTags implements LogTags {
    NET, NET_SERVICE, NET_FLOW, FILE_EXPLORER, REPORT, LOCATOR
}
