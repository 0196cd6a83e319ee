// Stand-in for the Tencent Map SDK's gaya foundation SDKFunc component interface (not served):
// small helpers a business context offers its components.
package com.tencent.gaya.foundation.api.comps.tools;

public interface SDKFunc {
    /** The app manifest's meta-data value under key, or null when there is none. */
    String readMetaData(String key);

    /** A new random id. */
    String uuid();
}
