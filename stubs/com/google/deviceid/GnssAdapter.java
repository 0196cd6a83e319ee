// Stand-in for the Tencent Location SDK's satellite status listener (an internal class, not served):
// each status update stores the visible and used satellite counts in the GPS state and sends its
// handler message 1102.
package com.google.deviceid;

import android.location.GnssStatus;

public final class GnssAdapter extends GnssStatus.Callback {
    public final GpsState state;

    public GnssAdapter(GpsState state) {
        this.state = state;
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        int used = 0;
        for (int i = 0; i < status.getSatelliteCount(); i++) {
            if (status.usedInFix(i)) {
                used++;
            }
        }
        state.visibleCount.set(status.getSatelliteCount());
        state.usedCount.set(used);
        state.handler.sendEmptyMessage(1102);
    }
}
