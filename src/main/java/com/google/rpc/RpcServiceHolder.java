/*
 * Builds two service objects from a context and an app data folder path when constructed. One ab
 * instance receives the path through its a method and is then passed to both a calls on an h built
 * from the context, so the two services share that single configured object.
 */
package com.google.rpc;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class RpcServiceHolder {

    public static RpcServiceHolder instance;
    public static DataReportResult lastReportResult;

    public BugTrackMessageService bugTrackService = null;
    public DataReportService reportService = null;

    public RpcServiceHolder(Context context, String appDataFolderPath) {

        ab rpcOperationType = new ab();
        rpcOperationType.a(appDataFolderPath);
        h rpcServiceFactory = new h(context);
        bugTrackService = rpcServiceFactory.a(BugTrackMessageService.class, rpcOperationType);
        reportService = rpcServiceFactory.a(DataReportService.class, rpcOperationType);
    }
}
