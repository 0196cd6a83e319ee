// Stand-in for the Tencent Map SDK's gaya foundation LogBrief (not served): the record of the log
// and trace files already packed for a report.
package com.tencent.gaya.foundation.api.comps.tools.logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LogBrief {
    public final List<File> logFiles = new ArrayList<>();
    public final List<File> traceFiles = new ArrayList<>();
}
