// Stand-in for the Tencent Beacon (TMS build) SDK internal event of its event bus (not served; the callers name it BeaconEvent).
package com.tencent.tmsbeacon.event;

public final class BeaconEvent {
    public final int type;
    public final Object data;

    public BeaconEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
