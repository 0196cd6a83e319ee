package com.google.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.ad.AlipayUtils;
import com.google.result.Failure;
import com.google.result.Result;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function1;

/**
 * Connection to a maker's id service: once connected, the supplier reads the id from the binder
 * off the main thread, the callback gets the checked id (or the failure) once, and the service
 * is unbound.
 */
public final class OaidServiceConnection implements ServiceConnection {
    public static final ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();
    public final Context context;
    public final Function1 callback;
    public final Function1 supplier;

    public OaidServiceConnection(Context context, Function1 callback, Function1 supplier) {
        this.context = context;
        this.callback = callback;
        this.supplier = supplier;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binderQueue.offer(service);
        executor.execute(() -> {
            Object result;
            try {
                result = AlipayUtils.validateOaid((String) supplier.invoke(binderQueue.take()));
            } catch (Throwable e) {
                result = Result.constructor_impl(new Failure(e));
            } finally {
                context.unbindService(this);
            }
            callback.invoke(Result.box_impl(result));
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
