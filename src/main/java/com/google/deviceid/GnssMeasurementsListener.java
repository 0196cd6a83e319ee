/*
 * Passes each GNSS measurement event and status code unchanged to hub.measurementDispatcher, which
 * must be set before the callback is registered.
 */
package com.google.deviceid;

import android.location.GnssMeasurementsEvent;

public final class GnssMeasurementsListener extends GnssMeasurementsEvent.Callback
{
	public final GnssListenerHub hub;

	public GnssMeasurementsListener(GnssListenerHub l)
	{
		hub = l;
	}

	@Override
	public final void onGnssMeasurementsReceived(GnssMeasurementsEvent gnssmeasurementsevent)
	{
		hub.measurementDispatcher.onMeasurements(gnssmeasurementsevent);
	}

	@Override
	public final void onStatusChanged(int i)
	{
		hub.measurementDispatcher.onStatus(i);
	}
}
