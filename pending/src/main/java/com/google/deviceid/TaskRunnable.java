/*
 * Runs one of many small background jobs chosen by an integer task type, reading the two untyped
 * arguments as whatever objects that job needs. Each instance holds a type and two arguments, and
 * run casts them to match that type, so a mismatched pair fails at run time with a
 * ClassCastException. The jobs include uploading a file's bytes over HTTP, sending a data-report
 * RPC and keeping its outcome in a static field, and draining stored records after an upload.
 * Others cancel a payment whose activity was never created, open a ConditionVariable after a
 * wrapped task, and run several crash-report and event-report steps.
 */
package com.google.deviceid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.view.View;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.google.appconfig.ConfigCenter;
import com.google.applog.LogUtil;
import com.google.cashier.BizTask;
import com.google.cashier.PayMarker;
import com.google.ad.AlipayUtils;
import com.google.ad.CashierUtils;
import com.google.paysdk.FileUtils;
import com.google.ad.SystemPropUtils;
import com.google.paysession.PayContext;
import com.google.records.RecordStore;
import com.google.rpc.RpcServiceHolder;
import com.google.textutil.StringBuilderHelper;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.ag;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;
import com.tencent.tmsbeacon.event.EventBean;
import com.tencent.tmsbeacon.event.open.BeaconConfig;
import com.tencent.tmsbeacon.event.open.BeaconReport;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TaskRunnable implements Runnable {

    /**
     * Meaning depends on taskType; for type 0 it is the upload URL string.
     */
    public final Object firstArg;
    /**
     * Meaning depends on taskType; for type 0 it is the file to upload, and for many other types
     * it is the runnable, view, context or target the job acts on.
     */
    public final Object secondArg;
    public final int taskType;

    /**
     * Builds a type-0 upload task. The file is the first parameter but is stored as secondArg, and
     * the URL is stored as firstArg.
     */
    public TaskRunnable(File secondArg, String firstArg) {
        super();
        this.taskType = 0;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    public TaskRunnable(int taskType, Object firstArg, Object secondArg) {
        super();
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Takes the same values as the other three-argument constructor in a different parameter
     * order, so both leave the fields in the same state.
     */
    public TaskRunnable(Object secondArg, Object firstArg, int taskType) {
        super();
        this.taskType = taskType;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    public void run() {
        // Types 0 to 16 have explicit cases. Any other value, including a negative one, falls to
        // default and treats secondArg as the object whose a() is called.
        switch (this.taskType) {
            case 0:
                File file0 = (File) this.secondArg;
                String url = (String) this.firstArg;
                try {
                    // An empty file has nothing to send, so it is deleted rather than posted.
                    byte[] data = FileUtils.readBytes(file0);
                    if (ArLog.isEmpty(data)) {
                        file0.delete();
                        if (ArLog.isDebugEnabled()) {
                            ArLog.debug("DC_Pro", "file " + file0.getName() + " is empty, then delete.");
                        }
                    } else {
                        LocationTask callbackTask = new LocationTask(4, this);
                        Bundle bundle = new Bundle();
                        BundleCallback callback = new BundleCallback(bundle, callbackTask, 1);
                        HashMap requests = HttpHelper.requests;
                        HashMap headers = new HashMap<>();
                        // Every upload carries a freshly generated trace id header.
                        headers.put("tmap-traceid", TraceIds.newTraceId());
                        // Null data is replaced by an empty byte array before posting.
                        HttpHelper.post(url, data == null ? EmptyArrays.EMPTY_BYTES : data, 1, false, headers, callback);
                    }
                } catch (Throwable t2) {
                    if (ArLog.isDebugEnabled()) {
                        ArLog.error("DC_Pro", "upload error,url=" + url, t2);
                    }
                }
                break;
            case 1:
                final RpcServiceHolder holder = (RpcServiceHolder) firstArg;
                try {
                    // The outcome goes into the static lastReportResult rather than being
                    // returned, and each run of this task overwrites it.
                    RpcServiceHolder.lastReportResult = holder.reportService.reportData((DataReportRequest) secondArg);
                } catch (Throwable t1) {
                    // RPC error.
                    RpcServiceHolder.lastReportResult = new DataReportResult();
                    // When the call throws, a new unsuccessful result is stored whose resultCode
                    // carries the full stack trace, so the field is replaced even on failure.
                    RpcServiceHolder.lastReportResult.success = false;
                    final StringWriter sw1 = new StringWriter();
                    t1.printStackTrace(new PrintWriter(sw1));
                    RpcServiceHolder.lastReportResult.resultCode = "static data rpc upload error, " + sw1.toString();
                    final StringWriter sw2 = new StringWriter();
                    t1.printStackTrace(new PrintWriter(sw2));
                    sw2.toString();
                }
                break;
            case 2:

                final String uploadpostdata = (String) firstArg;
                final Context contexts = (Context) secondArg;
                // The backlog is drained only if the given payload is empty or its own upload
                // succeeds. For example, a non-empty payload whose upload fails ends the task
                // without touching stored records.
                if (TextUtils.isEmpty(uploadpostdata) || SystemPropUtils.tryUpload(contexts, uploadpostdata)) {
                    // At most four stored records are tried per run, and the loop stops at the
                    // first empty record or failed upload.
                    for (int attempt = 0; attempt < 4; attempt++) {
                        // peek the oldest stored record without removing it
                        String pop_data = null;
                        // Holding the AlipayUtils class monitor keeps this read consistent with
                        // any other code that synchronizes on the same class.
                        synchronized (AlipayUtils.class) {
                            LogUtil.log("RecordPref", "stat peek");
                            if (contexts != null) {
                                RecordStore store = AlipayUtils.getRecordStore(contexts);
                                if (!((LinkedHashMap) store.entries).isEmpty()) {
                                    try {
                                        // A LinkedHashMap iterates in insertion order, so this is
                                        // the first-inserted entry. A non-String value throws, is
                                        // logged, and leaves pop_data null, which ends the loop.
                                        pop_data = (String) ((Map.Entry) ((LinkedHashMap) store.entries).entrySet()
                                                .iterator().next()).getValue();
                                    } catch (Throwable t) {
                                        LogUtil.logError(t);
                                    }
                                }
                            }
                        }
                        if (TextUtils.isEmpty(pop_data) || !SystemPropUtils.tryUpload(contexts, pop_data)) {
                            break;
                        }
                    }
                }
                break;
            case 3:
                final BizTask bizTask = (BizTask) this.firstArg;
                final PayContext ctx  = bizTask.payContext;

                // Acts only when a pay context exists but was never marked created. The error is
                // then always logged, but the cancel happens only when the config switch is on.
                if (ctx != null && !ctx.created) {
                    CashierUtils.logMessage(ctx, "biz", "ErrActNotCreated", "");
                    if (ConfigCenter.getInstance().switchOn) {
                        // Sets the shared context's interrupted flag, then hands a canceled result
                        // to the PayMarker held in secondArg.
                        bizTask.payContext.interrupted = true;
                        final String result = AlipayUtils.buildCanceledResult();
                        ((PayMarker)secondArg).deliverResult(result);
                    }
                }
                break;
            case 4:
                ConditionVariable condVar = (ConditionVariable) this.firstArg;
                try {
                    ((Runnable) this.secondArg).run();
                } finally {
                    // Opening in finally releases any thread waiting on the ConditionVariable even
                    // when the wrapped runnable throws, and the exception still leaves run.
                    condVar.open();
                }
                break;
            case 5:
                ((View) this.secondArg).setEnabled(true);
                break;
            case 6:
                ag.c((List) this.secondArg);
                break;
            case 7:
                ((Runnable) this.secondArg).run();
                // The wrapped runnable finishes before ai.b is called, and that call is made while
                // holding the monitor that ai.a returns for the same object.
                synchronized (ai.a((ai) this.firstArg)) {
                    ai.b((ai) this.firstArg);
                }
                break;
            case 8:
                try {
                    al.a(aq.b().getClass(), "Register broadcast receiver of Bugly.");
                    synchronized ((aq) this.secondArg) {
                        // Passing a broadcast permission means only senders holding that
                        // permission can deliver to this receiver. Registration failures are
                        // printed, not rethrown.
                        aq.b((aq) this.firstArg).registerReceiver(aq.b(), aq.a((aq) this.firstArg), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                break;
            case 9:
                ay aye = ((com.tencent.bugly.proguard.c_2) this.secondArg).b;
                final String trace = (String) this.firstArg;
                if (aye.a(true)) {
                    try {
                        long createTime;
                        // -1 marks "no time found". If the first dump in the trace yields no time,
                        // the current wall-clock time is used instead.
                        createTime = -1;
                        al.c("read trace first dump for create time!");
                        TraceFileHelper.a_2 tfh = TraceFileHelper.readFirstDumpInfo(trace, false);
                        if (tfh != null) {
                            createTime = tfh.c;
                        }
                        if (createTime == -1) {
                            al.d("trace dump fail could not get time!");
                            createTime = System.currentTimeMillis();
                        }
                        if (!aye.a(createTime)) {
                            aye.a(createTime, trace);
                        }
                    } catch (Throwable th3) {
                        if (!al.a(th3)) {
                            th3.printStackTrace();
                        }
                        // Errors are logged by exception class name only.
                        al.e("handle anr error %s", new Object[]{th3.getClass().toString()});
                    }
                }
                break;
            case 10:
                com.tencent.bugly.proguard.s.b((Context) this.secondArg, (BuglyStrategy) this.firstArg);
                break;
            case 11:
                ((com.tencent.tmsbeacon.a.a.b) this.firstArg).b((com.tencent.tmsbeacon.a.a.c_2) this.secondArg);
                break;
            case 12:
                try {
                    ((Runnable) this.secondArg).run();
                } catch (Throwable th) {
                    // Error reports are capped: one is sent under code 599 only while the
                    // incremented counter stays below 100. Starting from 0, that covers the first
                    // 99 failures, and later ones are only logged.
                    if (com.tencent.tmsbeacon.a.b.l.c().addAndGet(1) < 100) {
                        com.tencent.tmsbeacon.a.b.j.e().a("599", "[task] run occur error!", th);
                    }
                    com.tencent.tmsbeacon.base.util.h.a(th.getMessage());
                    com.tencent.tmsbeacon.base.util.c_2.a(th);
                }
                break;
            case 13:
                // A FileLock guards only against other processes, so the object monitor is also
                // held to serialize threads within this process.
                synchronized ((com.tencent.tmsbeacon.a.d.g) this.firstArg) {
                    FileLock fileLock2 = null;
                    try {
                        fileLock2 = com.tencent.tmsbeacon.a.d.g.e(
                                (com.tencent.tmsbeacon.a.d.g) this.firstArg).lock();
                        ((Runnable) this.secondArg).run();
                    } catch (Exception e2) {
                        com.tencent.tmsbeacon.base.util.c_2.b("[properties]", new StringBuilder("file get lock error:").append(e2.getMessage()).toString());
                        com.tencent.tmsbeacon.a.b.j.e().a("504", "[properties] File get lock error!", e2);
                    } finally {
                        if (fileLock2 != null) {
                            try {
                                fileLock2.release();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
                break;
            case 14:
                // The activity is held weakly, so if it has been collected the work is skipped.
                // Only its application context is handed on.
                Activity activity14 = (Activity) ((WeakReference) this.secondArg).get();
                if (activity14 != null) {
                    new com.tencent.tmsbeacon.c.c_2(activity14.getApplicationContext()).a();
                }
                break;
            case 15:
                com.tencent.tmsbeacon.event.e eVar = (com.tencent.tmsbeacon.event.e) this.firstArg;
                EventBean eventBean = (EventBean) this.secondArg;
                // If the module reports its store full for this event type, the event is reported
                // under code 602 and dropped without an insert.
                if (com.tencent.tmsbeacon.event.e.a(eVar).a(eventBean.getEventType())) {
                    com.tencent.tmsbeacon.a.b.j.e().a("602", new StringBuilder("type: ").append(com.tencent.tmsbeacon.event.c.d.a(eventBean.getEventType())).append(" max db count!").toString());
                    com.tencent.tmsbeacon.base.util.c_2.a("[EventModule]", 2, "event: %s. insert to DB false. reason: DB count max!", new Object[]{eventBean.getEventCode()});
                    break;
                }
                boolean insert = com.tencent.tmsbeacon.event.e.a(eVar).a(eventBean);
                com.tencent.tmsbeacon.base.util.c_2.a("[EventModule]", 2, "event: %s. insert to DB %s", new Object[]{eventBean.getEventCode(), Boolean.valueOf(insert)});
                if (insert) {
                    com.tencent.tmsbeacon.base.util.c_2.a("insert success, resumedPollingReport.", new Object[0]);
                    // Only a successful insert leads to a(0) on the event module, which the log
                    // line describes as resuming the polling report.
                    eVar.a(0);
                    break;
                }
                break;
            case 16:
                BeaconReport beaconReport = (BeaconReport) this.firstArg;
                try {
                    // Both the success and failure paths return directly instead of breaking. Init
                    // errors are reported under code 201 with the package name and never rethrown.
                    com.tencent.tmsbeacon.a.c.i.a();
                    com.tencent.tmsbeacon.a.c.i.g();
                    BeaconReport.a(beaconReport, (BeaconConfig) this.secondArg);
                    BeaconReport.a(beaconReport);
                    com.tencent.tmsbeacon.base.util.c_2.a("BeaconReport", "App: %s start success!", new Object[]{com.tencent.tmsbeacon.a.c.c_2.c().e()});
                    return;
                } catch (Throwable e2) {
                    com.tencent.tmsbeacon.a.b.j.e().a("201", "sdk init error! package name: " + com.tencent.tmsbeacon.a.c.b.b() + " , msg:" + e2.getMessage(), e2);
                    com.tencent.tmsbeacon.base.util.c_2.b(StringBuilderHelper.finishWithMessage(e2, new StringBuilder("BeaconReport init error: ")), new Object[0]);
                    com.tencent.tmsbeacon.base.util.c_2.a(e2);
                    return;
                }
            default:
                ((com.tencent.tmsbeacon.event.c.g) this.secondArg).a();
                break;
        }
    }
}
