// Stand-in for the Tencent Map SDK's gaya foundation SDKCloudControl (Apollo cloud control,
// not served).
package com.tencent.gaya.foundation.api.comps.tools;

import java.util.Map;

public interface SDKCloudControl {
    void init(InitParams params, InitListener listener);

    interface InitListener {
        void onInitialized(int status, String message);
    }

    class InitParams {
        public String guid;
        public String platform;
        public Map<String, String> extendParam;
    }
}
