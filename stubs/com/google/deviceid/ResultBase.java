// Stand-in for the Tencent Location SDK's base of its result events (an internal class, not served):
// each event says its type and its code; an event that does not say one answers 0.
package com.google.deviceid;

public abstract class ResultBase {
    public int getType() {
        return 0;
    }

    public int getCode() {
        return 0;
    }
}
