// Stand-in for the Tencent Beacon (TMS build) SDK event-bus observer (not served; the callers name it EventObserver).
package com.tencent.tmsbeacon.event;

public interface EventObserver {
    void onEvent(BeaconEvent event);
}
