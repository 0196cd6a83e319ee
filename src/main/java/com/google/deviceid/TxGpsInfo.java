/*
 * Immutable GPS result holding a Location together with its fix time, visible and used satellite
 * counts, a status code and status details. It reports result type 10002 through getType and
 * renders every field in a bracketed text form for logging.
 */
package com.google.deviceid;

import android.location.Location;

import com.google.textutil.StringBuilderHelper;

public final class TxGpsInfo extends ResultBase {
    public final Location   location;
    public final long       gpsTime;
    public final int visibleSatelliteNum;
    public final int usedSatelliteNum;
    public final int        gpsStatus;
    public final StatusInfo statusInfo;

    public TxGpsInfo(Location location, long gpsTime, int visibleSatelliteNum, int usedSatelliteNum, int gpsStatus, StatusInfo statusInfo) {
        super();
        this.location = location;
        this.gpsTime = gpsTime;
        this.visibleSatelliteNum = visibleSatelliteNum;
        this.usedSatelliteNum = usedSatelliteNum;
        this.gpsStatus = gpsStatus;
        this.statusInfo = statusInfo;
    }

    @Override
    public final int getType() {
        return 10002;
    }

    @Override
    public final String toString() {
        // The status value and the closing bracket are appended by finishWithInt rather than
        // inline with the other fields.
        return StringBuilderHelper.finishWithInt(new StringBuilder("TxGpsInfo [location=").append(location)
                .append(", gpsTime=").append(gpsTime)
                .append(", visbleSatelliteNum=").append(visibleSatelliteNum)
                .append(", usedSatelliteNum=").append(usedSatelliteNum)
                .append(", gpsStatus="), gpsStatus, "]");
    }
}
