// Stand-in for the Tencent Map SDK's gaya foundation Logger (not served): the log options and the
// callback told of each log line.
package com.tencent.gaya.foundation.api.comps.tools.logger;

import com.tencent.gaya.framework.SDKOptions;

public interface Logger {
    class Options extends SDKOptions {
        public enum Attribute { ENABLE, CONSOLE_ENABLE, LOG_CALLBACK, CACHE_ENABLE, CACHE_DIRNAME, CACHE_TAGS }

        public interface LogCallback {
            void onLog(int priority, String tag, String message);
        }
    }
}
