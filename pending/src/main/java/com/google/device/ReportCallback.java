/*
 * Completion callback for a report. It computes the milliseconds elapsed since startTime and hands
 * them to as.a, together with the records, the success flag, the data and a "realtime" or "cache"
 * label. It then calls as.a again with the flag and the records.
 */
package com.google.device;

import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.as;

import java.util.List;

public final class ReportCallback implements ah {
	@Override
	public void a(boolean success, String data) {
		long timeCost = System.currentTimeMillis() - startTime;
		as.a(records, success, timeCost, realtime ? "realtime" : "cache", data);
		as.a(success, records);
	}

	public final long startTime;
	public final List records;
	public final boolean realtime;

	public ReportCallback(long startTime, List records, boolean realtime) {
		this.startTime = startTime;
		this.records = records;
		this.realtime = realtime;
	}

}
