// Stand-in for the Tencent Map SDK's gaya framework BizOptions (not served): the options of one
// business context.
package com.tencent.gaya.framework;

public class BizOptions extends SDKOptions {
    public boolean isDebug() {
        return getBoolValue(Attribute.DEBUG);
    }

    public enum Attribute { MIN_SDK_VERSION, DEBUG }
}
