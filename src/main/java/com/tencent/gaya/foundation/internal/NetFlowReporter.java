/*
 * Measures the traffic of one network request and reports it. onRequest records the URL, an
 * estimated upload size in KB, the start time, the HTTP method and a business type looked up in
 * the flow's rule map. onResponseConnection then works out the download size and the elapsed time.
 * It also gathers throttled SSL, network and DNS details and exception text, then sends two report
 * events through SDKReport. Instance fields carry data from the request half to the response half,
 * so onRequest must run first, and each instance serves one request at a time. For debuggable
 * requests, per-request byte counts also go into a static TimingStats shared by all instances,
 * which is optionally dumped to the log.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.apollo.CertUtil;
import com.google.apollo.PeerCertificatesTask;
import com.google.apollo.SslDefaultsTask;
import com.google.apollo.SslInfoTask;
import com.google.apollo.TimingStats;
import com.google.apollo.TrackPoint;
import com.tencent.gaya.foundation.api.comps.monitor.NaiveEventData;
import com.tencent.gaya.foundation.api.comps.monitor.ReportData;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.service.net.NetFlow;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.NetUtil;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.ResponseWithConnectionProcessor;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.MD5Tool;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.StringUtils;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

/**
 * Acts as both the request processor and the response processor, so one object sees both ends of
 * the same request.
 */
public final class NetFlowReporter
        extends ResponseWithConnectionProcessor implements RequestProcessor {

    // network上报编码
    private static final String reportCode = "cm_nf";

    // 流量统计
    private static final TimingStats stats = new TimingStats();

    /** 时间戳 (start - 请求时机 / end - 响应时机) */
    private long startTime, endTime;
    /**
     * Sizes in KB rounded to three decimals; downKb briefly holds a raw byte count until the end
     * of onResponseConnection divides it.
     */
    private double upKb, downKb;
    private String url, bizType;
    private boolean ruleMatched = false;
    private boolean logEnabled = false;
    private int errorCode = -100;
    private int httpStatus = 0;
    private String errorInfo = "", netInfo = "", method = "";

    /**
     * Keys are either an exact host+path such as "example.com/api/x" or a regular expression tried
     * against that string; values become bizType.
     */
    private final Map<String, String> ruleMap;
    private SDKContext sdkContext;

    /**
     * Leaves sdkContext null and logging off, so reportMetrics returns without sending anything
     * and debug lines go to android.util.Log.
     */
    private NetFlowReporter(NetFlow context) {
        this.ruleMap = context.getNetFlowRuleMap();
    }

    private NetFlowReporter(NetFlow context, SDKContext sdkContext) {
        this.ruleMap = context.getNetFlowRuleMap();
        this.logEnabled = context.isEnableLogPrint();
        this.sdkContext = sdkContext;
    }

    private static NetFlowReporter createFromFlow(NetFlow context) {
        return new NetFlowReporter(context);
    }

    public static NetFlowReporter createWithContext(NetFlow context, SDKContext sdkContext) {
        return new NetFlowReporter(context, sdkContext);
    }

    // 描述请求
    private static String describeRequest(NetRequest request) {
        String postInfo = "";
        if (request.getMethod() == NetRequest.NetMethod.POST) {
            postInfo = "#" + MD5Tool.md5(request.getPostData());
        }
        return "[" + request.getMethod() + "]" + request.getUrl() + postInfo;
    }

    /**
     * Returns silently when there is no SDKContext or no SDKReport component. Otherwise it sends a
     * perf event, which also carries raw_url and method, and an event under reportCode, which
     * instead carries err_info and net_info.
     */
    private void reportMetrics() {
        if (sdkContext == null) {
            return;
        }
        SDKReport report = sdkContext.getComponent(SDKReport.class);
        if (report == null) {
            return;
        }
        // 性能事件
        report.report(
                NaiveEventData.perfEventBuilder("network", "com")
                        .withData("up", upKb + "")
                        .withData("dw", downKb + "")
                        .withData("rt", (endTime - startTime) + "")
                        .withData("up_time", startTime + "")
                        .withData("dw_time", endTime + "")
                        .withData("biz_type", bizType)
                        .withData("url", url)
                        .withData("raw_url", stripQuery(url))
                        .withData("http", httpStatus + "")
                        .withData("err", errorCode + "")
                        .withData("method", method)
                        .build()
        );

        // 事件上报
        report.report(
                (ReportData) ReportData.Companion.newBuilder()
                        .type(ReportData.Type.Event)
                        .code(reportCode)
                        .params("up", upKb + "")
                        .params("dw", downKb + "")
                        .params("rt", (endTime - startTime) + "")
                        .params("up_time", startTime + "")
                        .params("dw_time", endTime + "")
                        .params("biz_type", bizType)
                        .params("url", url)
                        .params("http", httpStatus + "")
                        .params("err", errorCode + "")
                        .params("err_info", errorInfo)
                        .params("net_info", netInfo)
                        .build()
        );
    }

    private boolean matchesRule(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        String protocol = uri.getScheme();
        // startsWith("http") admits both http and https schemes.
        if (protocol == null || !protocol.startsWith("http")) {
            return false;
        }
        String host = uri.getHost();
        String path = uri.getPath();
        String uriKey = host + path;
        if (ruleMap.containsKey(uriKey)) {
            bizType = ruleMap.get(uriKey);
            ruleMatched = true;
        } else {
            for (String rule : ruleMap.keySet()) {
                if (Pattern.matches(rule, uriKey)) {
                    bizType = ruleMap.get(rule);
                    ruleMatched = true;
                    break;
                }
            }
        }
        return ruleMatched;
    }

    private static String stripQuery(String url) {
        String result;
        try {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            uriBuilder.clearQuery();
            result = uriBuilder.build().toString();
        } catch (Exception ignored) {
            result = url;
        }
        return result;
    }

    @Override
    public final void onRequest(NetRequest request) {
        url = request.getUrl();
        // Upload size is an estimate: URL bytes plus body bytes plus each header's key and value
        // bytes, in the platform default charset, with no allowance for separators or the status
        // line.
        upKb = request.getUrl().getBytes().length;
        if (request.getPostData() != null) {
            upKb += request.getPostData().length;
        }
        for (Map.Entry<String, String> en : request.getHeaders().entrySet()) {
            upKb += en.getKey().getBytes().length + en.getValue().getBytes().length;
        }
        // Converts to KB by dividing by 1000, then rounds to three decimals, e.g. 1234 bytes gives
        // 1.234.
        upKb = (upKb / 1000d);
        upKb = Math.round(upKb * 1000d) / 1000d;
        startTime = System.currentTimeMillis();
        // Cleared here because the response half fills these in and an instance may carry values
        // from an earlier request.
        errorInfo = "";
        netInfo = "";

        // Only debuggable requests are logged and added to the shared stats.
        if (request.isDebuggable()) {
            String description = describeRequest(request);

            if (sdkContext != null) {
                sdkContext.getComponent(SDKLog.class).d(CommonLogTags.NET, "[up] url = " + description + " size = " + TextUtils.humanSize((upKb * 1000d)), CommonLogTags.NET_FLOW);
            } else {
                Log.i(CommonLogTags.NET.name(), "[up] url = " + description + " size = " + TextUtils.humanSize((upKb * 1000d)));
            }

            TimingStats mStats = stats;
            double upBytes = upKb * 1000d;
            // Synchronized because every reporter instance, possibly on different threads, updates
            // the same static entries map.
            synchronized (mStats) {
                TrackPoint track = (TrackPoint) mStats.entries.get(description);
                if (track == null) {
                    track = new TrackPoint();
                    mStats.entries.put(description, track);
                }
                track.upBytes += upBytes;
                track.upCount++;
            }
        }

        // A failed match writes "", so bizType never keeps a value from an earlier request.
        if (!matchesRule(request.getUrl())) {
            bizType = "";
        }

        // Any other method leaves method at its previous value, initially "".
        if (request.getMethod() == NetRequest.NetMethod.POST) {
            method = "POST";
        } else if (request.getMethod() == NetRequest.NetMethod.GET) {
            method = "GET";
        } else if (request.getMethod() == NetRequest.NetMethod.PUT) {
            method = "PUT";
        }
    }


    @Override
    public final void onResponseConnection(URLConnection connection, NetResponse response) {
        // 下行数据大小
        if(response.available()){
            // An empty successful body and missing error data are both recorded as -1, which later
            // becomes -0.001 KB.
            downKb = response.getDataBody().length() > 0 ? response.getDataBody().length() : -1;
        }else{
            downKb = response.getDataBody().errorData() != null ? response.getDataBody().errorData().length : -1;
        }

        // Passed to PeerCertificatesTask so this reporter's CertUtil instance handles the
        // certificate collection.
        CertUtil collector = this.netInfoCollector;
        Context context = this.sdkContext.getContext();

        String print = "";

        // rttserverex 请求不采集网络信息
        if (!this.url.contains("rttserverex")) {
            Exception exception = response.getDataBody().exception();
            // The shared counter is read before it is updated below. It rises on each available
            // response, goes back to 0 at 100, and drops to 0 on any unavailable one. So
            // successful responses read at 0..4 collect details, about five in every hundred, and
            // every response with an exception collects them too.
            boolean isGoodTime = null == exception && CertUtil.counter.get() < 5;

            boolean isFailed = null != exception;
            synchronized (CertUtil.counter) {
                if (response.available()) {
                    //超过100次，进行一次重置
                    if (CertUtil.counter.incrementAndGet() >= 100) {
                        CertUtil.counter.set(0);
                    }

                } else {
                    //网络访问失败重制到0
                    CertUtil.counter.set(0);
                }
            }

            if (isGoodTime || isFailed) {
                // 采集 HTTPS 连接的 SSL 信息
                StringBuilder builder = new StringBuilder(print);
                StringBuilder sslInfo = new StringBuilder();
                // Each part is labelled and separated by ";"; if something throws, the parts
                // already appended are still kept.
                try {
                    if (connection instanceof HttpsURLConnection) {
                        HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
                        sslInfo.append("Sys_SSLSocF:");
                        sslInfo.append(CertUtil.safeCall(new SslDefaultsTask(8)));
                        sslInfo.append(";");
                        sslInfo.append("Def_SSLSocF:");
                        sslInfo.append(CertUtil.safeCall(new SslDefaultsTask(9)));
                        sslInfo.append(";");
                        sslInfo.append("SSLSocF:");
                        sslInfo.append(CertUtil.safeCall(new SslInfoTask(httpsConnection, 0)));
                        sslInfo.append(";");
                        sslInfo.append("Def_HV:");
                        sslInfo.append(CertUtil.safeCall(new SslDefaultsTask(10)));
                        sslInfo.append(";");
                        sslInfo.append("HV:");
                        sslInfo.append(CertUtil.safeCall(new SslInfoTask(httpsConnection, 1)));
                        sslInfo.append(";");
                        sslInfo.append("LocCerts:");
                        sslInfo.append(CertUtil.safeCall(new PeerCertificatesTask(collector, httpsConnection, 0)));
                        sslInfo.append(";");
                        sslInfo.append("SerCerts:");
                        sslInfo.append(CertUtil.safeCall(new PeerCertificatesTask(collector, httpsConnection, 1)));
                        sslInfo.append(";");
                        sslInfo.append("LocP:");
                        sslInfo.append(CertUtil.safeCall(new SslInfoTask(httpsConnection, 2)));
                        sslInfo.append(";");
                        sslInfo.append("PeerP:");
                        sslInfo.append(CertUtil.safeCall(new SslInfoTask(httpsConnection, 3)));
                        sslInfo.append(";");
                    }
                } catch (Exception ignore) {
                }
                builder.append(sslInfo.toString());

                // SSL 信息 + 网络信息 + DNS
                String netInfoMid = builder.toString() + response.getDataBody().netInfo();

                String netInfoRaw = netInfoMid + NetUtil.getDns(context);

                //取MD5以比较
                String md5 = MD5Tool.md5(netInfoRaw);

                //压缩上报内容
                if (CertUtil.lastKnown != null && !isGoodTime && CertUtil.lastKnown.equals(md5)) {
                    print = CertUtil.lastKnown;
                } else {
                    print = netInfoRaw + "md5:" + md5;
                    CertUtil.lastKnown = md5;
                }
            }
        }

        // 网络异常逻辑
        String targetUrl = this.url;

        String customError = "";

        if (!targetUrl.contains("rttserverex")) {
            // One counter per URL in the shared cache. putIfAbsent makes concurrent first requests
            // to the same URL end up with the same counter.
            ConcurrentHashMap counters = CertUtil.cache;
            AtomicInteger counter = (AtomicInteger) counters.get(targetUrl);
            if (counter == null) {
                counter = new AtomicInteger(0);
                AtomicInteger existing = (AtomicInteger) counters.putIfAbsent(targetUrl, counter);
                if (existing != null) {
                    counter = existing;
                }
            }

            Throwable exception = response.getDataBody().exception();
            boolean hasException = null != exception;
            // Read before incrementing, so counter values 0..4 give a full stack trace. The
            // counter counts only exceptions and resets at 100, so roughly the first five failures
            // in each hundred per URL get the long form.
            boolean captureStack = hasException && counter.get() < 5;

            if (hasException) {
                synchronized (counter) {
                    //超过100次，进行一次重置
                    if (counter.incrementAndGet() >= 100) {
                        counter.set(0);
                    }
                }
            }

            if (hasException) {
                // Default text is the exception's toString passed through StringUtils.limit with
                // 256.
                customError = StringUtils.limit(exception.toString(), 256);

                //异常发生时抓取额外数据
                if (captureStack) {
                    PrintStream s = null;
                    ByteArrayOutputStream bo = null;
                    try {
                        bo = new ByteArrayOutputStream();
                        // If the UTF-8 writer cannot be created or written, customError keeps the
                        // short form set above.
                        s = new PrintStream(bo, true, "UTF-8");
                        exception.printStackTrace(s);
                        customError = bo.toString("UTF-8");
                    } catch (Exception ignored) {
                    } finally {
                        Streams.safeClose(s);
                        Streams.safeClose(bo);
                    }
                }
            }
        }
        // Both are always overwritten, with "" when nothing was collected, so onRequest's reset
        // and this assignment agree.
        errorInfo = customError;
        netInfo = print;

        httpStatus = response.getStatusCode();
        errorCode = response.getErrorCode();

        // Same KB conversion and three-decimal rounding as the upload size, e.g. 5120 bytes gives
        // 5.12.
        downKb = downKb / 1000d;
        downKb = Math.round(downKb * 1000d) / 1000d;
        endTime = System.currentTimeMillis();

        // Mirrors the upload bookkeeping: the same description key, so one TrackPoint holds both
        // directions of a request.
        if (response.getRequest().isDebuggable()) {
            String description = describeRequest(response.getRequest());

            if (sdkContext != null) {
                sdkContext.getComponent(SDKLog.class).d(CommonLogTags.NET, "[dw] url = " + description + " code = " + errorCode + " size = " + TextUtils.humanSize((downKb * 1000d)) + " errorInfo = " + errorInfo + " netInfo = " + netInfo, CommonLogTags.NET_FLOW);
            } else {
                Log.i(CommonLogTags.NET.name(), "[dw] url = " + description + " code = " + errorCode + " netInfo = " + netInfo + " errorInfo = " + errorInfo + " size = " + TextUtils.humanSize((downKb * 1000d)) + " errorInfo = " + errorInfo + " netInfo = " + netInfo);
            }

            TimingStats mStats = stats;
            double downBytes = downKb * 1000d;
            synchronized (mStats) {
                TrackPoint track = (TrackPoint) mStats.entries.get(description);
                if (track == null) {
                    track = new TrackPoint();
                    mStats.entries.put(description, track);
                }
                track.downBytes += downBytes;
                track.downCount++;
            }

            // 打印流量汇总
            if (logEnabled) {

                SDKContext sdkContext = this.sdkContext;
                // The whole dump runs under the stats lock, so other reporters cannot change
                // entries or indexes mid-summary.
                synchronized (mStats) {
                    SDKLog tLog = sdkContext != null ? sdkContext.getComponent(SDKLog.class) : null;

                    StringBuilder dump = new StringBuilder();
                    dump.append("\n");
                    int index = 0;
                    Map<String, TrackPoint> summaryTracks = new HashMap<>();
                    Map<String, KVMap.KeyValues> repeatedTracks = new HashMap<>();

                    // 按 uri 汇总统计数据, 并且从中制造重复 url 报告.
                    for (Map.Entry en : (Set<Map.Entry>) mStats.entries.entrySet()) {
                        String desc = (String) en.getKey();
                        TrackPoint track = (TrackPoint) en.getValue();

                        // The description parses with "[METHOD]https" as its scheme and the POST
                        // MD5 as its fragment. Authority plus encoded path therefore merges all
                        // methods and bodies for one endpoint.
                        Uri uri = Uri.parse(desc);
                        String shortUri = uri.getAuthority() + uri.getEncodedPath();

                        TrackPoint summary = summaryTracks.get(shortUri);
                        if (summary == null) {
                            // A new summary takes the timestamp of the first track seen for that
                            // endpoint; the sort below uses it.
                            summary = new TrackPoint(track.timestamp);
                            summaryTracks.put(shortUri, summary);
                        }

                        summary.upBytes += track.upBytes;
                        summary.downBytes += track.downBytes;

                        // 同一条 url 被上传或下载超过一次.
                        if (track.upCount > 1 || track.downCount > 1) {
                            KVMap.KeyValues kv = repeatedTracks.get(desc);
                            if (kv == null) {
                                kv = new KVMap.KeyValues();
                                repeatedTracks.put(desc, kv);
                            }

                            kv.addValue("upTimes", Integer.TYPE, track.upCount);
                            kv.addValue("dwTimes", Integer.TYPE, track.downCount);
                        }
                    }

                    double totalUpBytes = 0;
                    double totalDownBytes = 0;

                    ArrayList<Map.Entry<String, TrackPoint>> summaryList = new ArrayList<>(summaryTracks.entrySet());

                    // Endpoints are listed oldest first by timestamp.
                    Collections.sort(summaryList, (first, second) -> Long.compare(first.getValue().timestamp, second.getValue().timestamp));

                    // 每个 uri 的上下行总量及与上次的差值
                    for (Map.Entry<String, TrackPoint> summary : summaryList) {
                        dump.append("(").append(index++).append("->");
                        dump.append(mStats.dateFormat.format(new Date(summary.getValue().timestamp)));
                        dump.append(") uri:").append(summary.getKey());
                        dump.append(" up:").append(TextUtils.humanSize(summary.getValue().upBytes));
                        // indexes holds each endpoint's summary from the previous dump. Removing
                        // it and putting the new one back gives a raw byte difference, e.g. 3000
                        // now against 1000 last time prints "+2000.0".
                        TrackPoint last = (TrackPoint) mStats.indexes.remove(summary.getKey());
                        double up = 0, down = 0;
                        if (last != null) {
                            up = summary.getValue().upBytes - last.upBytes;
                            down = summary.getValue().downBytes - last.downBytes;
                        }

                        if (up > 0) {
                            dump.append("+").append(up);
                        } else if (up < 0) {
                            dump.append(up);
                        }

                        dump.append(" dw:").append(TextUtils.humanSize(summary.getValue().downBytes));
                        if (down > 0) {
                            dump.append("+").append(down);
                        } else if (down < 0) {
                            dump.append(down);
                        }

                        dump.append("\n");
                        totalUpBytes += summary.getValue().upBytes;
                        totalDownBytes += summary.getValue().downBytes;
                        mStats.indexes.put(summary.getKey(), summary.getValue());
                    }

                    // 重复请求的 url
                    index = 0;
                    for (Map.Entry<String, KVMap.KeyValues> repeatedTrack : repeatedTracks.entrySet()) {
                        String uri = repeatedTrack.getKey();
                        int up = repeatedTrack.getValue().getValue("upTimes", Integer.TYPE);
                        int dw = repeatedTrack.getValue().getValue("dwTimes", Integer.TYPE);
                        // Each repeated line reads "(n)repeat[uploads->downloads] url:" followed
                        // by the full description.
                        dump.append("(").append(index++).append(")repeat[").append(up).append("->").append(dw).append("] url:").append(uri);
                        dump.append("\n");

                    }

                    String fixUp = totalUpBytes + "";
                    String fixDown = totalDownBytes + "";

                    // The previous dump's totals are 0 before the first dump, so no difference is
                    // appended then.
                    if (mStats.lastUpBytes != 0) {
                        if (totalUpBytes > mStats.lastUpBytes) {
                            fixUp += "+" + (totalUpBytes - mStats.lastUpBytes);
                        } else if (totalUpBytes < mStats.lastUpBytes) {
                            fixUp += "-" + (mStats.lastUpBytes - totalUpBytes);
                        }
                    }

                    if (mStats.lastDownBytes != 0) {
                        if (totalDownBytes > mStats.lastDownBytes) {
                            fixDown += "+" + (totalDownBytes - mStats.lastDownBytes);
                        } else if (totalDownBytes < mStats.lastDownBytes) {
                            fixDown += "-" + (mStats.lastDownBytes - totalDownBytes);
                        }
                    }

                    if (tLog != null) {
                        tLog.i(CommonLogTags.NET, "[dump]: 总量 " + fixUp + "/" + fixDown + dump.toString(), CommonLogTags.NET_FLOW);
                    } else {
                        Log.i(CommonLogTags.NET.name(), "[dump]: 总量 " + fixUp + "/" + fixDown + dump.toString());
                    }

                    // Stored for the next dump's difference; these are byte totals, not KB.
                    mStats.lastUpBytes = totalUpBytes;
                    mStats.lastDownBytes = totalDownBytes;
                }
            }
        }

        // 上报
        reportMetrics();

    }

    /**
     * 网络流数据收集
     */
    private final CertUtil netInfoCollector = new CertUtil();


}
