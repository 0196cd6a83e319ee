/*
 * Routes Android Looper messages for several unrelated location-SDK owners through one Handler
 * class, where the int mode decides what target is cast to and which message codes apply.
 * handleMessage branches on mode: mode 0 goes to handleWifiUpdate, modes 4, 5 and 7 go to
 * handleProviderMessage, mode 6 goes to handleGnssMessage, and the remaining modes act inline.
 * dispatchMessage is also overridden, for mode 8. Fixes arriving as 1101 pass mock and validity
 * checks, a duplicate filter and RTK-freshness gating before they are published, while the 1102
 * status ticks keep the fix/no-fix state and may restart GPS. Several branches re-post their own
 * message code to form periodic loops (1204, mode 3's what 1, 1003), and these stop only when that
 * re-post is skipped or the queue is cleared.
 */
package com.google.deviceid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import c.t.m.g.a7;
import c.t.m.g.b6;

import com.google.apollo.LogBuffer;
import com.google.format.StringSuffixer;
import com.google.common.AppLogger;
import com.google.strings.LogFormatter;
import com.google.ui.ActivityHolder;
import com.google.common.TaskRunnable;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManagerOptions;
import com.tencent.tencentmap.lbssdk.officialservice.RegTxGposListener;
import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;
import com.tencent.tencentmap.lbssdk.officialservice.TxGposListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class ProviderHandler extends Handler {
    /**
     * Selects the branch in dispatchMessage, handleMessage and handleProviderMessage. The field is
     * public and not final, so changing it redirects every later message, and target must then
     * already be of the type the new mode casts to.
     */
    public int mode;
    /**
     * The owner object the handler acts for. Each mode casts it without a check, so a target of
     * the wrong type fails at the first message. Modes 2, 4, 5, 6 and 7 catch and log that
     * failure.
     */
    public final Object target;

    /**
     * Uses mode 3 (the periodic position poll) and, through the default Handler constructor, the
     * calling thread's Looper. That thread must already have a Looper prepared.
     */
    public ProviderHandler(TencentLocationProvider provider) {
        this(3, provider);
    }

    /**
     * Binds to the calling thread's Looper. Callers pick the mode, which must match the runtime
     * type of target.
     */
    public ProviderHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Binds to an explicit Looper, so all handling for this target runs on that Looper's thread
     * rather than on the constructing thread.
     */
    public ProviderHandler(Object target, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.target = target;
    }

    @Override // android.os.Handler
    public final void dispatchMessage(Message msg) {
        // Mode 8 replaces normal dispatch completely. Runnables posted to this handler and
        // handleMessage never run. Every message, whatever its what, just schedules
        // TaskRunnable(1, holder) on the activity's UI thread, and the message is dropped when the
        // holder has no activity.
        switch (this.mode) {
            case 8: {
                ActivityHolder holder = (ActivityHolder) this.target;
                Activity activity = holder.activity;
                if (activity != null) {
                    activity.runOnUiThread(new TaskRunnable(1, holder));
                }
                return;
            }
            default:
                // Every mode except 8 keeps the standard Handler dispatch, which then reaches
                // handleMessage below.
                super.dispatchMessage(msg);
                return;
        }
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                // Mode 0 runs the whole switch while holding the target's m monitor, so this work,
                // including handleWifiUpdate, cannot interleave with other code that synchronizes
                // on that same object.
                synchronized (((a7) this.target).m) {
                    switch (msg.what) {
                        case 1201:
                            ((a7) this.target).d();
                            break;
                        case 1202:
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("TxWifiProvider", "MSG_SCAN_RESULTS_AVAILABLE");
                            }
                            // 1202 rebuilds and publishes the scan list; see handleWifiUpdate for
                            // how an unchanged list is skipped.
                            handleWifiUpdate();
                            break;
                        case 1203: {
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("TxWifiProvider", "MSG_WIFI_BROADCAST_ONRECEIVE");
                            }
                            // 1203 expects msg.obj to be the Intent; it is passed on unchanged to
                            // the static a7.a.
                            Intent intent = (Intent) msg.obj;
                            a7.a((a7) this.target, intent);
                            break;
                        }
                        case 1204: {
                            // 1204 forms a repeating loop. It first removes any queued 1204 on the
                            // target's g handler, so at most one stays pending, then re-posts it
                            // after l milliseconds.
                            boolean isSuccess = a7.f((a7) this.target);
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("TxWifiProvider", "wifi scan. interval:" + ((a7) this.target).l + ", success:" + isSuccess);
                            }
                            // The loop ends silently when g is null or l is zero or negative; the
                            // f call above still ran for this round.
                            if (((a7) this.target).g != null && ((a7) this.target).l > 0) {
                                ((a7) this.target).g.removeMessages(1204);
                                ((a7) this.target).g.sendEmptyMessageDelayed(1204, ((a7) this.target).l);
                                break;
                            }
                            break;
                        }
                    }
                }
                return;
            case 1:
                // Mode 1 reacts only to what 1 and calls c() on the target; every other code is
                // ignored.
                if (msg.what == 1) {
                    b6 scanner = (b6) this.target;
                    int realDelayTime = b6.l;
                    scanner.c();
                    return;
                }
                return;
            case 2: {
                Object owner = this.target;
                // Mode 2 delegates to ReflowBase.handleMessage and catches every Throwable, so a
                // failing inner handler cannot break the Looper; the error is only visible when
                // ArLog is enabled.
                try {
                    ((ReflowBase) owner).handleMessage(msg);
                    return;
                } catch (Throwable e) {
                    if (ArLog.isEnabled()) {
                        ArLog.error(((ReflowBase) owner).getTag(), "handleInnerMessage[" + msg.what + "] error.", e);
                        return;
                    }
                    return;
                }
            }
            case 3:
                // Mode 3 polls once a second. Each what-1 message reads the current position and
                // then re-posts what 1 on owner.handler after 1000 ms, whether or not this round
                // delivered anything.
                if (msg.what == 1) {
                    TencentLocationProvider owner = (TencentLocationProvider) this.target;
                    TencentLocation location = DrEngine.getInstance(owner.permissionInfo).getPosition();
                    String reason;
                    int errorCode;
                    // An identity comparison: only the exact LocationFix.NETWORK_ERROR object
                    // yields error code 1 and "ERROR_NETWORK"; any other instance counts as OK.
                    if (location == LocationFix.NETWORK_ERROR) {
                        reason = "ERROR_NETWORK";
                        errorCode = 1;
                    } else {
                        reason = "OK";
                        errorCode = 0;
                    }
                    // Because && binds tighter than ||, a fix is delivered when its provider is
                    // set and is not "network", or once more than 5000 ms have passed since
                    // owner.startTime. For example, a network fix 3 s after start is held back,
                    // while the same fix at 6 s is delivered.
                    if (location.getProvider() != null && !"network".equals(location.getProvider()) || System.currentTimeMillis() - owner.startTime > 5000) {
                        owner.listener.onLocationChanged(location, errorCode, reason);
                    }
                    // The re-post goes to owner.handler, not necessarily this instance. Removing
                    // what 1 there is what ends the loop.
                    owner.handler.sendEmptyMessageDelayed(1, 1000L);
                    return;
                }
                return;
            case 4:
                // Mode 4 drives the GPS state in handleProviderMessage. Errors there are logged
                // only in debug builds and otherwise swallowed.
                if (msg != null) {
                    try {
                        handleProviderMessage(msg);
                        return;
                    } catch (Throwable t) {
                        if (AppLogger.debugEnabled) {
                            AppLogger.e("TxGpsProvider", "handleMessage error.", t);
                            return;
                        }
                        return;
                    }
                }
                return;
            case 5:
                // Modes 5, 6 and 7 first call the base Handler.handleMessage and then route on.
                // Each has its own try block, so an exception never leaves the Looper.
                super.handleMessage(msg);
                try {
                    handleProviderMessage(msg);
                    return;
                } catch (Throwable e2) {
                    if (AppLogger.debugEnabled) {
                        AppLogger.e("TxNetworkProvider", "", e2);
                        return;
                    }
                    return;
                }
            case 6:
                super.handleMessage(msg);
                try {
                    handleGnssMessage(msg);
                    return;
                } catch (Throwable e3) {
                    if (AppLogger.debugEnabled) {
                        AppLogger.e("TxRtkProvider", "rtkMsg", e3);
                        return;
                    }
                    return;
                }
            // handleProviderMessage has no mode-7 case, so mode 7 lands in its default branch,
            // which treats target as a ThreadPoolManager.
            case 7:
                super.handleMessage(msg);
                try {
                    handleProviderMessage(msg);
                    return;
                } catch (Throwable e4) {
                    if (AppLogger.debugEnabled) {
                        AppLogger.e("TxThreadPoolManger", "", e4);
                        return;
                    }
                    return;
                }
            case 9:
                // Mode 9 acts only on what 1 and calls the static d on the target.
                if (msg.what == 1) {
                    com.baidu.oauth.sdkbqt.auth.b.d((com.baidu.oauth.sdkbqt.auth.b) this.target);
                    return;
                }
                return;
            case 10:
                super.handleMessage(msg);
                // Mode 10 appends the msg.obj string to LogBuffer's deque under its lock, then
                // drops the oldest entries until size is at most capacity. For example, with
                // capacity 3 and [a,b,c], offering d gives [a,b,c,d] and then [b,c,d]. With
                // capacity 0 the deque empties at once.
                if (msg.what == 0) {
                    LogBuffer buffer = (LogBuffer) this.target;
                    String item = (String) msg.obj;
                    synchronized (buffer.lock) {
                        buffer.queue.offerLast(item);
                        while (buffer.queue.size() > buffer.capacity) {
                            buffer.queue.removeFirst();
                        }
                    }
                    return;
                }
                return;
            default:
                // Unknown modes fall back to the base Handler. Mode 8 never gets here because
                // dispatchMessage already consumed its messages.
                super.handleMessage(msg);
                return;
        }
    }

    /**
     * Handles the second level of routing: mode 4 runs the GPS state machine on a GpsState, mode 5
     * runs network-provider start, stop and fallback on a LocationCallback, mode 6 forwards to
     * handleGnssMessage, and any other mode runs the ThreadPoolManager loop. When it is called
     * from handleMessage, exceptions are caught there.
     */
    public final void handleProviderMessage(Message msg) {
        switch (this.mode) {
            case 4:
                // Tracks queued message counts per what. A 1101 decrements its count, with a
                // missing count stored as 0, so every queued fix is still handled. Any other what
                // removes its later queued duplicates from this handler and resets its count to 0,
                // so only the newest copy of a status or control message takes effect.
                Integer msgIdCount = (Integer) ((GpsState) this.target).pendingCounts.get(msg.what);
                if (msg.what == 1101) {
                    ((GpsState) this.target).pendingCounts.put(msg.what, msgIdCount == null ? 0 : msgIdCount.intValue() - 1);
                } else {
                    removeMessages(msg.what);
                    ((GpsState) this.target).pendingCounts.put(msg.what, 0);
                }
                switch (msg.what) {
                    case 1101: {
                        // arg1 carries the source flag. 1201 fixes are stamped as RTK and reported
                        // under "rtk"; 1200 fixes are stamped as plain fixes, reported under
                        // "gnss" and are the only ones sent through the duplicate filter.
                        Location gps = (Location) msg.obj;
                        int flag = msg.arg1;
                        // A null fix is only recorded in the core log; no state changes.
                        if (gps == null) {
                            if (AppLogger.isCoreLogEnabled()) {
                                ArLog.record("G", "gl null");
                                return;
                            }
                            return;
                        }
                        // Bit 16 of ProviderUtils.fakeReasons mirrors the mock state of the latest fix.
                        // The add and subtract are each guarded by a bit test, so repeated mock or
                        // real fixes never carry into other bits or push the value negative.
                        boolean isMock = GpsState.isMock(((GpsState) this.target).mockDetector, gps);
                        if (!isMock && (ProviderUtils.fakeReasons & 16) != 0) {
                            ProviderUtils.fakeReasons -= 16;
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("AntiMockProvider", "delete fakeReason 16");
                            }
                        }
                        if (isMock && (ProviderUtils.fakeReasons & 16) == 0) {
                            ProviderUtils.fakeReasons += 16;
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("AntiMockProvider", "add fakeReason 16");
                            }
                        }
                        // This runs after the fakeReasons update, so that bit reflects rejected
                        // fixes too. Invalid or mock fixes stop here, before the filter state, the
                        // timestamps or the caches are touched.
                        boolean isValid = ProviderUtils.isValidLocation(gps);
                        if (!isValid || isMock) {
                            if (AppLogger.isCoreLogEnabled()) {
                                ArLog.record("G", "gl re:" + isValid + ",mock:" + isMock);
                                return;
                            }
                            return;
                        }
                        // Duplicate filter for flag 1200. A fix is dropped only when a previous
                        // fix exists, isBaGun is not "true", fewer than 3 satellites are in use,
                        // and latitude, longitude and accuracy are identical while speed, bearing
                        // and altitude are zero in both fixes. For example, two equal zero-speed
                        // fixes with usedCount 2 drop the second; with usedCount 3 it passes.
                        if (flag == 1200) {
                            GpsState filterState = (GpsState) this.target;
                            Location last = filterState.lastLocation;
                            boolean isFilter;
                            if (last == null
                                    || Boolean.parseBoolean(TencentLocationManagerOptions.getExtraDataForKey("isBaGun"))
                                    || (filterState.usedCount.get() >= 3 || gps.getLongitude() != last.getLongitude()
                                    || gps.getLatitude() != last.getLatitude()
                                    || gps.getAccuracy() != last.getAccuracy() || gps.getSpeed() != 0.0f
                                    || last.getSpeed() != 0.0f || gps.getBearing() != 0.0f
                                    || last.getBearing() != 0.0f || gps.getAltitude() != 0.0d
                                    || last.getAltitude() != 0.0d)) {
                                isFilter = false;
                            } else {
                                if (AppLogger.debugEnabled) {
                                    AppLogger.w("TxGpsProvider", "cur loc and last loc coordinate,speed,bearing,altitude is all same and =0,so filter current location");
                                }
                                isFilter = true;
                            }
                            ((GpsState) this.target).lastLocation = gps;
                            ((GpsState) this.target).lastFilterTime = System.currentTimeMillis();
                            // lastLocation and lastFilterTime were stored just above, before the
                            // drop decision, so even a filtered fix becomes the next comparison
                            // base and refreshes the time the 1102 restart check measures from.
                            if (isFilter) {
                                if (AppLogger.debugEnabled) {
                                    AppLogger.w("TxGpsProvider", gps.getLatitude() + "," + gps.getLongitude() + ",isFilter=" + isFilter);
                                }
                                if (AppLogger.isCoreLogEnabled()) {
                                    ArLog.record("G", String.format(Locale.ENGLISH, "l,%.6f,%.6f,%.1f,%.1f,%.1f,%.1f,%s",
                                            Double.valueOf(gps.getLatitude()), Double.valueOf(gps.getLongitude()),
                                            Double.valueOf(gps.getAltitude()), Float.valueOf(gps.getAccuracy()),
                                            Float.valueOf(gps.getBearing()), Float.valueOf(gps.getSpeed()), "f"));
                                }
                                return;
                            }
                        }
                        // The RTK handler gets its own Location instance, so the queued 6002
                        // message does not share the object this thread goes on to use.
                        Location copyLoc = new Location(gps);
                        GpsState gpsState = (GpsState) this.target;
                        // Only flag-1200 fixes are mirrored as 6002, and only when RTK is enabled
                        // and its state exists; handleGnssMessage turns them into a "Fix" line for
                        // the native engine.
                        if (gpsState.rtkEnabled && gpsState.rtkState != null && flag == 1200) {
                            ProviderUtils.sendLocationMessage(gpsState.rtkState.handler, 6002, 0, 0, copyLoc);
                        }
                        // Flag 1201 only stamps lastRtkTime. Any other flag stamps lastGpsTime
                        // and, when LocationCache is ready, stores the fix as its cached location.
                        if (flag == 1201) {
                            ((GpsState) this.target).getClass();
                            ((GpsState) this.target).lastRtkTime = System.currentTimeMillis();
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("TxGpsProvider", "mLastRtkTime: " + ((GpsState) this.target).lastRtkTime);
                            }
                        } else {
                            LocationCache memCache = LocationCache.getInstance();
                            if (memCache.isReady()) {
                                memCache.cachedLocation = gps;
                            }
                            ((GpsState) this.target).lastGpsTime = System.currentTimeMillis();
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("TxGpsProvider", "mLastGpsTime: " + ((GpsState) this.target).lastGpsTime);
                            }
                        }
                        // Both ages are measured from now. If lastRtkTime still holds 0,
                        // lastRtkElapse is the whole epoch-millisecond value, so RTK counts as
                        // stale in every check below.
                        long lastRtkElapse = System.currentTimeMillis() - ((GpsState) this.target).lastRtkTime;
                        long lastGpsElapse = System.currentTimeMillis() - ((GpsState) this.target).lastGpsTime;
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxGpsProvider", "lastRtkElapse: " + lastRtkElapse + ", lastGpsElapse: " + lastGpsElapse);
                        }
                        // ProviderUtils.transform writes two shifted coordinates into this array;
                        // they replace latitude and longitude in the stat reports.
                        double[] shifts = new double[2];
                        Arrays.fill(shifts, 0.0d);
                        ProviderUtils.transform(gps, shifts);
                        if (flag == 1201) {
                            ((GpsState) this.target).getClass();
                            BaseBundle extras = gps.getExtras();
                            String rtkStatusStr;
                            // The "rtk_stat" extra defaults to "0" when extras are missing or the
                            // value is null or empty. Non-numeric text fails to parse, is logged,
                            // and leaves rtkStatus at 0.
                            if (extras == null || (rtkStatusStr = extras.getString("rtk_stat")) == null || rtkStatusStr.isEmpty()) {
                                rtkStatusStr = "0";
                            }
                            int rtkStatus = 0;
                            try {
                                rtkStatus = Integer.parseInt(rtkStatusStr);
                            } catch (Exception e) {
                                if (AppLogger.debugEnabled) {
                                    AppLogger.e("TxGpsProvider", "rtkStatus format err", e);
                                }
                            }
                            StatReporter.getInstance().report("rtk", rtkStatus, shifts[0], shifts[1], gps.getAltitude(), gps.getAccuracy(), gps.getBearing(), gps.getSpeed(), gps.getTime());
                        } else if (flag == 1200 && lastRtkElapse > 1500) {
                            // A plain fix is reported only when no RTK fix arrived in the last
                            // 1500 ms. For example, lastRtkElapse 1200 skips the report and 1600
                            // sends it.
                            StatReporter.getInstance().report("gnss", 0, shifts[0], shifts[1], gps.getAltitude(), gps.getAccuracy(), gps.getBearing(), gps.getSpeed(), gps.getTime());
                        }
                        // fixStatus gates publication. Status 20 drops RTK fixes. Status 22 drops
                        // every plain fix. Statuses 21 and 31 drop plain fixes while RTK is fresh.
                        // Any other status lets both kinds through.
                        int fixStatus = ((GpsState) this.target).fixStatus;
                        if (fixStatus == 20 && flag == 1201) {
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("TxGpsProvider", "gps first rtk return");
                            }
                            return;
                        }
                        if ((fixStatus == 21 || fixStatus == 22 || fixStatus == 31) && flag == 1200) {
                            if (fixStatus == 22) {
                                if (AppLogger.debugEnabled) {
                                    AppLogger.w("TxGpsProvider", "beidou only, Elapse:" + lastRtkElapse);
                                }
                                return;
                            }
                            // With status 21 or 31, a plain fix is held back when the last RTK fix
                            // is under 2500 ms old. For example, 1800 ms drops it and 3000 ms
                            // publishes it.
                            if (lastRtkElapse < 2500) {
                                if (AppLogger.debugEnabled) {
                                    AppLogger.w("TxGpsProvider", "rtk valid, Elapse:" + lastRtkElapse);
                                }
                                return;
                            }
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("TxGpsProvider", "rtk invalid, Elapse:" + lastRtkElapse);
                            }
                        }
                        // Publication order: LocationEvents observers first, then the GpsState
                        // listeners, then a status refresh, then the fix bit.
                        LocationEvents singleton = LocationEvents.getInstance();
                        singleton.publishObservers(new LocationResult(gps));
                        GpsState.dispatchLocation((GpsState) this.target, gps);
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxGpsProvider", "notifyListeners, location: " + gps);
                        }
                        GpsState.refreshStatus((GpsState) this.target);
                        // Only ORs in the bit with value 2 and keeps the other bits; 1103 and 1104
                        // overwrite the whole value.
                        AtomicInteger fixFlags = ((GpsState) this.target).fixFlags;
                        fixFlags.set(fixFlags.get() | 2);
                        GpsState fixState = (GpsState) this.target;
                        // A lastFixTime of -1 or 0 means there is no current fix. Only then does a
                        // published fix switch the state to fixed and stamp the time, so the
                        // transition fires once per regained fix.
                        long lastFixTime = fixState.lastFixTime;
                        if (lastFixTime != -1 && lastFixTime != 0) {
                            return;
                        }
                        GpsState.setFixState(fixState, true);
                        ((GpsState) this.target).lastFixTime = System.currentTimeMillis();
                        return;
                    }
                    case 1102: {
                        // 1102 is the periodic status tick. It refreshes the counts, runs the
                        // validity judge, advances the fix-state machine and may restart GPS.
                        GpsState.refreshStatus((GpsState) this.target);
                        if (AppLogger.isCoreLogEnabled()) {
                            ArLog.record("G", "vf:" + ((GpsState) this.target).visibleCount.get() + "," + ((GpsState) this.target).usedCount.get());
                        }
                        long now = System.currentTimeMillis();
                        // The visible/used line goes to the general log at most once per 10000 ms;
                        // the core-log line above is written on every tick.
                        if (now - ((GpsState) this.target).lastVisibleLog > 10000) {
                            ((GpsState) this.target).lastVisibleLog = System.currentTimeMillis();
                            if (AppLogger.isLogEnabled()) {
                                ArLog.record("gps,vf," + ((GpsState) this.target).visibleCount.get() + "," + ((GpsState) this.target).usedCount.get());
                            }
                        }
                        if (((GpsState) this.target).visibleCount.get() > 0) {
                            ((GpsState) this.target).getClass();
                        }
                        ((GpsState) this.target).getClass();
                        // The judge runs only with a ready judge and at least one sample. Its
                        // result is copied into LocationCache, and if it throws, the previous
                        // valid value is kept.
                        if (((GpsState) this.target).judgeReady != null && ((GpsState) this.target).samples != null && ((GpsState) this.target).samples.size() > 0) {
                            try {
                                ((GpsState) this.target).valid = ((GpsState) this.target).validityJudge.check(((GpsState) this.target).samples);
                                LocationCache.getInstance().valid = ((GpsState) this.target).valid;
                            } catch (Throwable th) {
                                if (AppLogger.debugEnabled) {
                                    AppLogger.e("TxGpsProvider", "judgeIO Error!", th);
                                }
                            }
                        }
                        // A valid tick marks the state fixed when lastFixTime is -1 or 0, then
                        // stamps both this state and the current session with now.
                        if (((GpsState) this.target).valid) {
                            if (((GpsState) this.target).lastFixTime == -1 || ((GpsState) this.target).lastFixTime == 0) {
                                GpsState.setFixState((GpsState) this.target, true);
                            }
                            ((GpsState) this.target).lastFixTime = System.currentTimeMillis();
                            SessionHolder.current.lastFixTime = System.currentTimeMillis();
                        } else if (((GpsState) this.target).lastFixTime != -1) {
                            // An invalid tick clears the fix only after more than 40000 ms without
                            // validity. For example, with the last valid tick at t, an invalid
                            // tick at t+30 s keeps the fix and one at t+41 s clears it and stores
                            // 0. After that, j is 0 and later invalid ticks do nothing.
                            long currentTime = System.currentTimeMillis();
                            long j = ((GpsState) this.target).lastFixTime;
                            if (currentTime - j > 40000 && j != 0) {
                                GpsState.setFixState((GpsState) this.target, false);
                                ((GpsState) this.target).lastFixTime = 0L;
                            }
                        } else {
                            // A lastFixTime of -1 is treated as "never fixed": the state is set to
                            // no-fix at once and 0 is stored, so later ticks take the branch above
                            // instead.
                            GpsState.setFixState((GpsState) this.target, false);
                            ((GpsState) this.target).lastFixTime = 0L;
                        }
                        try {
                            long now2 = System.currentTimeMillis();
                            // The restart check measures from the last flag-1200 fix that passed
                            // the checks, or from startTime when there has been none.
                            long firstTime = ((GpsState) this.target).lastFilterTime != 0 ? ((GpsState) this.target).lastFilterTime : ((GpsState) this.target).startTime;
                            long apartTime = now2 - firstTime;
                            long lastTimeApart = now2 - ((GpsState) this.target).lastRestartCheck;
                            // GPS restarts when 11 to 99 satellites are visible, no such fix has
                            // come for over 60 s, the last restart was over 180 s ago, and the app
                            // is in the foreground. For example, 15 visible, 70 s since the last
                            // fix and 200 s since the last restart triggers stop then start. Only
                            // a restart updates lastRestartCheck.
                            if (((GpsState) this.target).visibleCount.get() > 10 && ((GpsState) this.target).visibleCount.get() < 100 && apartTime > 60000 && lastTimeApart > 180000 && TencentLocationManagerOptions.isForeground) {
                                if (AppLogger.debugEnabled) {
                                    AppLogger.d("TxGpsProvider", "Visible num:" + ((GpsState) this.target).visibleCount.get() + ",usedNum:" + ((GpsState) this.target).usedCount.get());
                                }
                                if (AppLogger.isCoreLogEnabled()) {
                                    ArLog.record("G", "restart gps, " + apartTime + "," + lastTimeApart);
                                }
                                ((GpsState) this.target).stopGps();
                                ((GpsState) this.target).startGps();
                                ((GpsState) this.target).lastRestartCheck = System.currentTimeMillis();
                                if (AppLogger.debugEnabled) {
                                    AppLogger.w("TxGpsProvider", "gps is restart");
                                }
                            }
                            return;
                        } catch (Throwable th2) {
                            if (AppLogger.debugEnabled) {
                                AppLogger.e("TxGpsProvider", "", th2);
                            }
                            return;
                        }
                    }
                    case 1103:
                        // Enabling replaces fixFlags with exactly 4, so the fix bit from earlier
                        // fixes is dropped until the next published fix.
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxGpsProvider", "onProviderEnabled: gps is enabled");
                        }
                        ((GpsState) this.target).fixFlags.set(4);
                        ((GpsState) this.target).updateProviderState();
                        return;
                    case 1104:
                        // The counts and flags are zeroed before updateProviderState, so it sees
                        // the disabled values.
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxGpsProvider", "onProviderDisabled: gps is disabled");
                        }
                        ((GpsState) this.target).visibleCount.set(0);
                        ((GpsState) this.target).usedCount.set(0);
                        ((GpsState) this.target).fixFlags.set(0);
                        ((GpsState) this.target).getClass();
                        ((GpsState) this.target).updateProviderState();
                        return;
                    case 1107:
                        // Creates a fresh GnssAdapter over this GpsState before registering,
                        // replacing any earlier adapter reference.
                        try {
                            ((GpsState) this.target).listenerAdapter = new GnssAdapter((GpsState) this.target);
                            // listener flags for the GNSS extra info provider, reduced when BaGun is set
                            int listenFlags = 10;
                            // Boolean.parseBoolean is true only for "true" in any case, so a
                            // missing or other value keeps the flags at 10.
                            String isBaGun = TencentLocationManagerOptions.getExtraDataForKey("isBaGun");
                            if (Boolean.parseBoolean(isBaGun)) {
                                if (AppLogger.debugEnabled) {
                                    AppLogger.w("TxGpsProvider", "BaGun, disable nema and status");
                                }
                                listenFlags = 8;
                            }
                            if (AppLogger.isCoreLogEnabled()) {
                                ArLog.record("G", "startUp gpsExtraInfo, " + listenFlags);
                            }
                            GnssListenerHub gnssHub = ((GpsState) this.target).gnssHub;
                            GnssAdapter listener = ((GpsState) this.target).listenerAdapter;
                            Looper fromLooper = ((GpsState) this.target).handler.getLooper();
                            // Flags and listener are set inside the same lock as register, so
                            // registration sees both together. Callbacks are registered on the
                            // GpsState handler's Looper, so they arrive on that thread.
                            synchronized (gnssHub.lock) {
                                gnssHub.flags = listenFlags;
                                gnssHub.listener = listener;
                                gnssHub.register(fromLooper);
                            }
                            // LocationCache starts only after registration succeeded; a Throwable
                            // above skips it and is only logged.
                            LocationCache.getInstance().start();
                            return;
                        } catch (Throwable t2) {
                            if (AppLogger.debugEnabled) {
                                AppLogger.d("TxGpsProvider", t2.toString());
                                return;
                            }
                            return;
                        }
                    case 1108:
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxGpsProvider", "shutdown gpsExtraInfoProvider");
                        }
                        // Teardown runs in reverse order: stop the hub, drop the adapter, clear
                        // the cached location, stop the cache. Unlike 1107, only Exception is
                        // caught here.
                        try {
                            ((GpsState) this.target).gnssHub.stop();
                            ((GpsState) this.target).listenerAdapter = null;
                            LocationCache memCache2 = LocationCache.getInstance();
                            if (memCache2.isReady()) {
                                memCache2.cachedLocation = null;
                            }
                            LocationCache.getInstance().stop();
                            return;
                        } catch (Exception e3) {
                            if (AppLogger.debugEnabled) {
                                AppLogger.e("TxGpsProvider", "", e3);
                                return;
                            }
                            return;
                        }
                    default:
                        return;
                }
            case 5:
                switch (msg.what) {
                    // Start resets both flags, checks whether the "network" provider exists, and
                    // if so requests its updates every 1000 ms with no minimum distance on the
                    // callback's Looper.
                    case 1001: {
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxNetworkProvider", "LocationManager MSG_ID_START 1");
                        }
                        ((LocationCallback) this.target).delivered = false;
                        ((LocationCallback) this.target).nlpCallback = false;
                        try {
                            // If getAllProviders returns null or lacks "network", no updates are
                            // requested, yet the code below still sets state to 1.
                            boolean isSupportNetwork = false;
                            List<String> providers = ((LocationCallback) this.target).locationManager.getAllProviders();
                            if (providers != null) {
                                for (String provider : providers) {
                                    if (AppLogger.debugEnabled) {
                                        AppLogger.w("TxNetworkProvider", "LocationManager provider:" + provider);
                                    }
                                    if ("network".equals(provider)) {
                                        isSupportNetwork = true;
                                    }
                                }
                            }
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("TxNetworkProvider", "LocationManager isSupportNetwork:" + isSupportNetwork);
                            }
                            if (isSupportNetwork) {
                                ((LocationCallback) this.target).locationManager.requestLocationUpdates("network", 1000L, 0.0f, ((LocationCallback) this.target).listener, ((LocationCallback) this.target).looper);
                                if (AppLogger.debugEnabled) {
                                    AppLogger.w("TxNetworkProvider", "permission ok");
                                }
                            }
                        } catch (Exception e4) {
                            if (AppLogger.debugEnabled) {
                                AppLogger.e("TxNetworkProvider", "", e4);
                            }
                        }
                        // state is set to 1 even when the request threw or was skipped, so state
                        // only shows that start ran.
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxNetworkProvider", "LocationManager MSG_ID_START 2");
                        }
                        ((LocationCallback) this.target).state = 1;
                        return;
                    }
                    case 1002:
                        ((LocationCallback) this.target).delivered = false;
                        ((LocationCallback) this.target).nlpCallback = false;
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxNetworkProvider", "LocationManager MSG_ID_STOP 1 ");
                        }
                        // Clears every pending message and runnable on this handler, including a
                        // queued 1003 fallback, before updates are removed.
                        removeCallbacksAndMessages(null);
                        ((LocationCallback) this.target).locationManager.removeUpdates(((LocationCallback) this.target).listener);
                        ((LocationCallback) this.target).state = 0;
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxNetworkProvider", "LocationManager MSG_ID_STOP 2 ");
                            return;
                        }
                        return;
                    case 1003: {
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxNetworkProvider", "MSG_ID_DELAY_GET_LASTLOC msg come, and isNLPcallback: " + ((LocationCallback) this.target).nlpCallback);
                        }
                        // The 1003 fallback acts only when no network callback has arrived yet;
                        // otherwise the message does nothing.
                        if (!((LocationCallback) this.target).nlpCallback) {
                            Location location;
                            try {
                                // The last known network location is given an accuracy of 5000 m
                                // before conversion, so consumers treat it as coarse; a null
                                // location is passed to convertLocation as is.
                                Location location2 = ((LocationCallback) this.target).locationManager.getLastKnownLocation("network");
                                if (location2 != null) {
                                    location2.setAccuracy(5000.0f);
                                }
                                if (AppLogger.debugEnabled) {
                                    AppLogger.w("TxNetworkProvider", "getLastKownLocation, " + location2);
                                }
                                location = ((LocationCallback) this.target).convertLocation(location2);
                            } catch (Throwable th3) {
                                if (AppLogger.debugEnabled) {
                                    AppLogger.e("TxNetworkProvider", "", th3);
                                }
                                // Any failure while reading or converting delivers
                                // Constants.NO_LOCATION instead. delivered is set afterwards in
                                // either case.
                                location = Constants.NO_LOCATION;
                            }
                            ((LocationCallback) this.target).deliverLocation(location);
                            ((LocationCallback) this.target).delivered = true;
                            return;
                        }
                        return;
                    }
                    default:
                        return;
                }
            case 6:
                handleGnssMessage(msg);
                return;
            default: {
                int what = msg.what;
                Object owner = this.target;
                // The ThreadPoolManager loop: 1001 only posts 1003 at once. Any other what is
                // ignored.
                if (what != 1001) {
                    if (what == 1003) {
                        ThreadPoolManager manager = (ThreadPoolManager) owner;
                        // Each 1003 checks pools 101 and 102 and then re-posts itself after 30000
                        // ms while the manager is running, so setting running to false ends the
                        // loop after the current round.
                        ThreadPoolManager.checkPool(101);
                        ThreadPoolManager.checkPool(102);
                        Handler poolHandler = (ProviderHandler) manager.handler;
                        if (poolHandler != null && manager.running) {
                            poolHandler.sendEmptyMessageDelayed(1003, 30000L);
                        }
                    }
                } else {
                    Handler poolHandler = (ProviderHandler) ((ThreadPoolManager) owner).handler;
                    if (poolHandler != null) {
                        poolHandler.sendEmptyMessage(1003);
                    }
                }
                return;
            }
        }
    }

    /**
     * Handles RtkState messages: 6001 raw measurements, 6002 fixes, 6009 stop and 6010 start.
     * Measurements and fixes reach the native engine only while the static RtkState.started is
     * true, and that flag is shared by every RtkState.
     */
    private void handleGnssMessage(Message msg) {
        switch (msg.what) {
            case 6001: {
                GnssMeasurementsEvent event = (GnssMeasurementsEvent) msg.obj;
                ((RtkState) this.target).getClass();
                // Builds one CSV "Raw" line per measurement with 29 fields: boot time, ten clock
                // fields and eighteen measurement fields, then a constant 0.0. A clock field whose
                // has...() check fails is written as 0.
                StringBuffer buffer = new StringBuffer();
                Collection<GnssMeasurement> measurements = event.getMeasurements();
                GnssClock clock = event.getClock();
                int cnt = 0;
                for (GnssMeasurement measurement : measurements) {
                    cnt++;
                    String rawLine = String.format(Locale.ENGLISH,
                            "Raw,%d,%d,%d,%f,%d,%f,%f,%f,%f,%d,%d,%f,%d,%d,%d,%f,%f,%f,%d,%f,%f,%f,%d,%f,%f,%d,%f,%d,%f",
                            Long.valueOf(SystemClock.elapsedRealtime()),
                            Long.valueOf(clock.getTimeNanos()),
                            Integer.valueOf(clock.hasLeapSecond() ? clock.getLeapSecond() : 0),
                            Double.valueOf(clock.hasTimeUncertaintyNanos() ? clock.getTimeUncertaintyNanos() : 0.0d),
                            Long.valueOf(clock.getFullBiasNanos()),
                            Double.valueOf(clock.hasBiasNanos() ? clock.getBiasNanos() : 0.0d),
                            Double.valueOf(clock.hasBiasUncertaintyNanos() ? clock.getBiasUncertaintyNanos() : 0.0d),
                            Double.valueOf(clock.hasDriftNanosPerSecond() ? clock.getDriftNanosPerSecond() : 0.0d),
                            Double.valueOf(clock.hasDriftUncertaintyNanosPerSecond() ? clock.getDriftUncertaintyNanosPerSecond() : 0.0d),
                            Integer.valueOf(clock.getHardwareClockDiscontinuityCount()),
                            Integer.valueOf(measurement.getSvid()),
                            Double.valueOf(measurement.getTimeOffsetNanos()),
                            Integer.valueOf(measurement.getState()),
                            Long.valueOf(measurement.getReceivedSvTimeNanos()),
                            Long.valueOf(measurement.getReceivedSvTimeUncertaintyNanos()),
                            Double.valueOf(measurement.getCn0DbHz()),
                            Double.valueOf(measurement.getPseudorangeRateMetersPerSecond()),
                            Double.valueOf(measurement.getPseudorangeRateUncertaintyMetersPerSecond()),
                            Integer.valueOf(measurement.getAccumulatedDeltaRangeState()),
                            Double.valueOf(measurement.getAccumulatedDeltaRangeMeters()),
                            Double.valueOf(measurement.getAccumulatedDeltaRangeUncertaintyMeters()),
                            Float.valueOf(measurement.getCarrierFrequencyHz()),
                            Long.valueOf(measurement.getCarrierCycles()),
                            Double.valueOf(measurement.getCarrierPhase()),
                            Double.valueOf(measurement.getCarrierPhaseUncertainty()),
                            Integer.valueOf(measurement.getMultipathIndicator()),
                            Double.valueOf(measurement.getSnrInDb()),
                            Integer.valueOf(measurement.getConstellationType()),
                            Double.valueOf(0.0d));
                    // cnt starts at 1, so it equals the collection size only on the last
                    // measurement; that line alone gets the ",TXEPOCHEND" suffix. An empty
                    // collection produces an empty string with no marker.
                    if (cnt == measurements.size()) {
                        rawLine = StringSuffixer.append(rawLine, ",TXEPOCHEND");
                    }
                    buffer.append(rawLine);
                    buffer.append("\n");
                }
                String measurementString = buffer.toString();
                if (AppLogger.debugEnabled) {
                    AppLogger.w("TxRtkProvider", "setMeasureMent size:" + event.getMeasurements().size() + ",lenth:" + measurementString.length());
                }
                // When RTK is not started, the formatted epoch is built and then discarded.
                if (RtkState.started) {
                    TencentRtkJni.setGlobalConfigStringValue("measurement".getBytes(StandardCharsets.UTF_8), measurementString.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                return;
            }
            case 6002: {
                Location location = (Location) msg.obj;
                ((RtkState) this.target).getClass();
                // Field order is the fixed "gps" label, latitude, longitude, altitude, speed,
                // accuracy, bearing, current wall-clock time, then the fix's own time.
                String locationString = String.format(Locale.ENGLISH, "Fix,%s,%f,%f,%f,%f,%f,%f,%d,%d\n", "gps", Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), Double.valueOf(location.getAltitude()), Float.valueOf(location.getSpeed()), Float.valueOf(location.getAccuracy()), Float.valueOf(location.getBearing()), Long.valueOf(System.currentTimeMillis()), Long.valueOf(location.getTime()));
                if (AppLogger.debugEnabled) {
                    AppLogger.w("TxRtkProvider", "setGnssLoc:" + locationString);
                }
                if (RtkState.started) {
                    TencentRtkJni.setGlobalConfigStringValue("loc".getBytes(StandardCharsets.UTF_8), locationString.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                return;
            }
            case 6009: {
                // Any pending 6010 is cancelled first, so a delayed start cannot reopen RTK after
                // this stop.
                ProviderHandler mHandler = ((RtkState) this.target).handler;
                if (mHandler != null) {
                    ProviderUtils.cancelMessage(6010, mHandler);
                }
                if (!RtkState.started) {
                    if (AppLogger.debugEnabled) {
                        AppLogger.w("TxRtkProvider", "already close");
                        return;
                    }
                    return;
                }
                // Native stop happens before started is cleared, so 6001 and 6002 keep feeding
                // data until stopRtk returns.
                TencentRtkJni.stopRtk();
                if (AppLogger.isCoreLogEnabled()) {
                    ArLog.record("RTK", "stopRTK");
                }
                RtkState.started = false;
                return;
            }
            case 6010: {
                // The listener is registered on every 6010, including when RTK is already running
                // or the start gets deferred.
                TxGposListener listener = ((RtkState) this.target).gposListener;
                if (listener != null) {
                    RegTxGposListener.registTxGposListener(listener);
                }
                RtkState rtkState = (RtkState) this.target;
                rtkState.getClass();
                if (RtkState.started) {
                    if (AppLogger.debugEnabled) {
                        AppLogger.w("TxRtkProvider", "already start");
                        return;
                    }
                    return;
                }
                // Starts are throttled. If the last attempt was under 5000 ms ago, 6010 is
                // rescheduled for the remaining time plus 1000 ms. For example, elapse 1200
                // reschedules after 4800 ms. With no handler, the start is dropped.
                long elapse = System.currentTimeMillis() - rtkState.lastStartTime;
                if (elapse < 5000) {
                    ProviderHandler rtkHandler = rtkState.handler;
                    if (rtkHandler != null) {
                        ProviderUtils.scheduleMessage(6010, (5000 - elapse) + 1000, rtkHandler);
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxRtkProvider", "timeFromStart:" + elapse + ",startDelay");
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The attempt time is stamped before startRtk, so failed starts are throttled too.
                rtkState.lastStartTime = System.currentTimeMillis();
                PermissionInfo2.getInstance(EmptyBytes.getContext()).context.getClass();
                Context context = ArLog.appContext;
                // Reads the stored device id, or "" without a context, and strips every underscore
                // so that "_" stays free to act as the separator in uniId.
                String userId = (context == null ? ""
                        : context.getSharedPreferences("LocationSDK", 0).getString("location_device_id", "")).replaceAll("_", "");
                if (AppLogger.debugEnabled) {
                    AppLogger.w("TxRtkProvider", "getUserId, " + userId);
                }
                StringBuilder builder = LogFormatter.withSeparator(userId, "_");
                PermissionInfo2.getInstance(EmptyBytes.getContext()).context.getClass();
                // uniId is assembled from the builder returned by LogFormatter.withSeparator, then
                // the OAID, "_" and Constants.VERSION.
                String uniId = builder.append(OaidHelper.getOaid()).append("_").append(Constants.VERSION).toString();
                String deviceType = ProviderUtils.getDeviceType();
                // An empty device type keeps the value rtkState already held.
                rtkState.deviceType = deviceType.isEmpty() ? rtkState.deviceType : deviceType;
                rtkState.uniId = uniId;
                if (AppLogger.debugEnabled) {
                    AppLogger.w("TxRtkProvider", "setDeviceInfo, UniID:" + rtkState.uniId + ", DeviceType:" + rtkState.deviceType);
                }
                int rtkMode = RtkState.rtkMode;
                // Native logging is switched on only when both the log worker exists and debug
                // logging is enabled.
                TencentRtkJni.startLog(AppLogger.workerCreated && AppLogger.debugEnabled);
                int startRtk = TencentRtkJni.startRtk("YOUR_RTK_KEY", "YOUR_RTK_PASSWORD", rtkState.deviceType, rtkState.uniId, 10, rtkMode, 0, "https://corssdk.map.qq.com", 8002, "RTCM32");
                // Only a return of 1 sets started. Any other value is recorded and leaves started
                // false, so a later 6010 can retry once the throttle allows.
                if (startRtk == 1) {
                    if (AppLogger.isCoreLogEnabled()) {
                        ArLog.record("RTK", String.format(Locale.ENGLISH, "startRtk succ,%s,%s,%s,%s,%d,%d,%d,%s,%s,%s", "YOUR_RTK_KEY", "YOUR_RTK_PASSWORD", rtkState.deviceType, rtkState.uniId, Integer.valueOf(10), Integer.valueOf(rtkMode), Integer.valueOf(0), "https://corssdk.map.qq.com", Integer.valueOf(8002), "RTCM32"));
                    }
                    RtkState.started = true;
                } else if (AppLogger.isCoreLogEnabled()) {
                    ArLog.record("RTK", "startRtk fail," + startRtk);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Rebuilds the target's scan text k and list i from h, removes bad and repeated BSSIDs,
     * compares the result with the previous fingerprint set d, and publishes a WifiSnapshot only
     * when the list changed and passes the freshness check. Missing, empty or fully filtered lists
     * publish WifiSnapshot.EMPTY instead. From mode 0 it runs under the target's m lock.
     */
    public final void handleWifiUpdate() {
        ((a7) this.target).k = "";
        List<ScanResult> scanList = ((a7) this.target).h;
        // k was just reset to "". A null or empty h leaves it empty and leaves i untouched.
        if (scanList != null && scanList.size() > 0) {
            if (((a7) this.target).i == null) {
                ((a7) this.target).i = new ArrayList<>();
            }
            try {
                // k holds "SSID,BSSID|" pairs for at most the first 20 results. For example, 25
                // results give 20 pairs. A failure here only cuts k short.
                int wifiCnt = Math.min(20, scanList.size());
                for (int i = 0; i < wifiCnt; i++) {
                    if (scanList.get(i) != null) {
                        a7 a7Var = (a7) this.target;
                        a7Var.k += ((ScanResult) scanList.get(i)).SSID + "," + ((ScanResult) scanList.get(i)).BSSID + "|";
                    }
                }
            } catch (Throwable t) {
                if (AppLogger.debugEnabled) {
                    AppLogger.d("TxWifiProvider", t.toString());
                }
            }
            ((a7) this.target).i.clear();
            ((a7) this.target).i.addAll(scanList);
            // i gets all of h, not just the first 20, and is created lazily on first use.
            List<ScanResult> list = ((a7) this.target).i;
            int scanFlags = WifiScanConfig.flags;
            // drop invalid and duplicate BSSIDs
            HashSet<String> macSet = new HashSet<>();
            Iterator<ScanResult> iterator = list.iterator();
            while (iterator.hasNext()) {
                ScanResult scanResult = iterator.next();
                if (scanResult == null) {
                    continue;
                }
                String mac = scanResult.BSSID;
                if (mac == null || mac.equals("000000000000") || mac.equals("00-00-00-00-00-00") || mac.equals("00:00:00:00:00:00") || mac.equals("02:00:00:00:00:00")) {
                    iterator.remove();
                } else if (macSet.contains(mac)) {
                    iterator.remove();
                } else {
                    macSet.add(mac);
                }
            }
            if (AppLogger.debugEnabled) {
                AppLogger.w("TxWifiProvider", "processScanResultsAvailable,mNewScanList size: " + ((a7) this.target).i.size());
            }
            if (((a7) this.target).i != null && ((a7) this.target).i.size() > 0) {
                a7 scanner = (a7) this.target;
                List<ScanResult> scanList2 = scanner.i;
                if (scanList2 != null && scanList2.size() > 0) {
                    // If the static denied flag was set, it is cleared and the target's d() is
                    // called once before the comparison.
                    if (WifiUtils.permissionDenied) {
                        if (AppLogger.debugEnabled) {
                            AppLogger.w("TxWifiProvider", "handleWifiUpdate,Permission_Denied");
                        }
                        WifiUtils.permissionDenied = false;
                        scanner.d();
                    }
                    boolean isSame;
                    // Each entry is fingerprinted as BSSID plus signal level, and a list counts as
                    // the same only when d exists, has the same size, and contains all
                    // fingerprints. For example, one level moving from -60 to -61 makes the list
                    // differ. A null d always counts as different.
                    if (scanner.d == null || scanner.d.size() != scanList2.size()) {
                        isSame = false;
                    } else {
                        HashSet<String> presentData = new HashSet<>();
                        for (ScanResult wifi : scanList2) {
                            if (wifi != null) {
                                presentData.add(wifi.BSSID + wifi.level);
                            }
                        }
                        isSame = scanner.d.containsAll(presentData);
                    }
                    if (AppLogger.debugEnabled) {
                        AppLogger.w("wifis", "handleWifiUpdate isSame: " + isSame);
                    }
                    if (!isSame) {
                        boolean isValid;
                        checkValid:
                        {
                            // A list is invalid when g is null or ProviderUtils rejects it. When
                            // scanning is unavailable, it is accepted regardless of age.
                            if (scanner.g != null && !ProviderUtils.isInvalidScanList(scanList2)) {
                                long deltaTime;
                                try {
                                    if (WifiUtils.isScanUnavailable(scanner.b_3)) {
                                        if (AppLogger.debugEnabled) {
                                            AppLogger.w("TxWifiProvider", "checkScanListValid,wifi not scannable!");
                                        }
                                        isValid = true;
                                        break checkValid;
                                    }
                                    // Ages are compared on the boot clock. With elapsedRealtime at
                                    // 500000 ms, a newest timestamp of 450000000 is 450000 ms,
                                    // giving 50000 ms, which is valid; 430000000 gives 70000 ms,
                                    // which is not. Any Throwable during the check counts as
                                    // valid.
                                    long latestTimestamp = 0L;
                                    for (ScanResult result : scanList2) {
                                        latestTimestamp = Math.max(result.timestamp, latestTimestamp);
                                    }
                                    // scan timestamps are in microseconds since boot
                                    deltaTime = SystemClock.elapsedRealtime() - latestTimestamp / 1000L;
                                    isValid = deltaTime <= 60000L;
                                } catch (Throwable t) {
                                    isValid = true;
                                    break checkValid;
                                }
                                // Logging has its own try block, so a failure there cannot change
                                // isValid.
                                try {
                                    if (AppLogger.isCoreLogEnabled()) {
                                        ArLog.record("WIFI", "wifi closed,list v=" + isValid + ",d_t=" + deltaTime + "ms");
                                    }
                                    if (AppLogger.debugEnabled) {
                                        AppLogger.w("wifis", "checkScanListValid,wifi closed,list v=" + isValid + ",d_t=" + deltaTime + "msscanreuslt size: " + scanList2);
                                    }
                                } catch (Throwable ignored) {
                                }
                            } else {
                                if (AppLogger.debugEnabled) {
                                    AppLogger.w("TxWifiProvider", "checkScanListValid,ScanResult invalid!");
                                }
                                isValid = false;
                            }
                        }
                        // Only a valid list is published; a changed but stale list is dropped
                        // here, though its fingerprints are still saved below.
                        if (isValid) {
                            Object emptySnapshot = WifiSnapshot.EMPTY;
                            long currentTime = System.currentTimeMillis();
                            WifiManager wifiManager = scanner.c;
                            int wifiState;
                            // With no WifiManager or a failing call, the state becomes 4, which is
                            // WifiManager.WIFI_STATE_UNKNOWN.
                            if (wifiManager != null) {
                                try {
                                    wifiState = wifiManager.getWifiState();
                                } catch (Throwable t) {
                                    wifiState = 4;
                                }
                            } else {
                                wifiState = 4;
                            }
                            WifiSnapshot snapshot = new WifiSnapshot(scanList2, currentTime, wifiState);
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("wifis", "notifyListener, wifiInfo: " + snapshot);
                            }
                            // Seconds since boot, on the same clock as the scan timestamps.
                            long nowSeconds = SystemClock.elapsedRealtime() / 1000L;
                            String connectedWifi = WifiUtils.getConnectedWifiJson(scanner.b_3);
                            snapshot.connectedWifi = connectedWifi;
                            // Stays -1 unless the loop below runs; with -1 the age check further
                            // down always fails.
                            long latestSeconds = -1L;
                            boolean connectedInList;
                            findConnected:
                            {
                                try {
                                    // "{}" means no connected network. Otherwise the JSON "mac" is
                                    // compared with each BSSID with its colons removed, and the
                                    // first match ends the search with true.
                                    if (!"{}".equals(connectedWifi)) {
                                        String connectedMac = new JSONObject(connectedWifi).getString("mac");
                                        for (ScanResult result : scanList2) {
                                            if (result == null) {
                                                continue;
                                            }
                                            if (connectedMac.equals(result.BSSID.replace(":", ""))) {
                                                connectedInList = true;
                                                break findConnected;
                                            }
                                            // Tracks the newest timestamp in seconds, converted
                                            // from microseconds, among the entries checked before
                                            // a match.
                                            latestSeconds = Math.max(result.timestamp / 1000L / 1000L, latestSeconds);
                                        }
                                    }
                                } catch (Throwable t) {
                                    if (AppLogger.debugEnabled) {
                                        AppLogger.d("TxWifiProvider", "notify wifiInfo error");
                                    }
                                }
                                // Reached when there is no connection, no match, or a JSON or
                                // lookup failure.
                                connectedInList = false;
                            }
                            snapshot.connectedInList = connectedInList;
                            boolean connectedValid = connectedInList;
                            if (!connectedValid) {
                                // Without a match, the connected network still counts as valid
                                // when connection info exists and the newest scanned entry is
                                // under 10 s old. For example, now 1000 s and latest 995 s give 5,
                                // which is valid.
                                connectedValid = !"{}".equals(connectedWifi) && (int) (nowSeconds - latestSeconds) < 10;
                            }
                            snapshot.connectedValid = connectedValid;
                            LocationEvents.getInstance().publishObservers(snapshot);
                            if (AppLogger.debugEnabled) {
                                AppLogger.w("TxWifiProvider", "notifyListeners wifiInfo");
                            }
                        }
                        // The fingerprint set is refreshed after any change, published or not, so
                        // the same list arriving again is skipped as unchanged.
                        if (scanner.d != null) {
                            scanner.d.clear();
                            for (ScanResult wifi2 : scanList2) {
                                if (wifi2 != null) {
                                    scanner.d.add(wifi2.BSSID + wifi2.level);
                                }
                            }
                        }
                        if (AppLogger.debugEnabled) {
                            AppLogger.d("TxWifiProvider", "wifi list not same. update");
                        }
                    } else if (AppLogger.debugEnabled) {
                        AppLogger.d("TxWifiProvider", "wifi list size, mac and rssi same. not update");
                    }
                } else {
                    if (AppLogger.debugEnabled) {
                        AppLogger.w("TxWifiProvider", "handleWifiUpdate,scanList null or empty");
                    }
                    scanner.d();
                }
            } else {
                // Every entry was removed by the BSSID filter, so listeners get the empty
                // snapshot.
                LocationEvents.getInstance().publishObservers(WifiSnapshot.EMPTY);
            }
        } else {
            if (AppLogger.debugEnabled) {
                AppLogger.d("TxWifiProvider", "wifis, notify wifiList is null");
            }
            // With no scan results at all, k stays empty and listeners receive the empty snapshot.
            LocationEvents.getInstance().publishObservers(WifiSnapshot.EMPTY);
        }
    }
}
