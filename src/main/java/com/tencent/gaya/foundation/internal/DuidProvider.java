/*
 * Obtains a device identifier through VendorManager, either asynchronously through a callback or
 * synchronously by blocking for a bounded time. fetchDuidSync wraps the caller's callback, passes
 * it to fetchVendorInfo, and waits on a one-count latch. The answer is stored in an
 * AtomicReference that the waiting thread reads. applyResult records in the supported flag whether
 * an answer reported support.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tmsqmsp.oaid2.VendorManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DuidProvider {
    /**
     * Starts true, so isSupportDUID reports support until applyResult stores a false answer.
     */
    boolean supported = true;

    /**
     * An unsupported answer is replaced by an empty string before the callback sees it. The name
     * parameter is not used.
     */
    private void applyResult(Streams.Callback<String> callback, boolean support, String name, String value) {
        this.supported = support;
        if (!support) {
            value = "";
        }
        if (callback != null) {
            callback.callback(value);
        }
    }

    private boolean isSupported() {
        return this.supported;
    }

    /**
     * The value is stored before the latch opens, so a thread leaving await in fetchDuidSync reads
     * it. The callback runs last, on the answering thread.
     */
    private static void completeWith(AtomicReference<String> atomicReference, CountDownLatch countDownLatch, Streams.Callback<String> callback, String value) {
        atomicReference.set(value);
        countDownLatch.countDown();
        if (callback != null) {
            callback.callback(value);
        }
    }

    public static void finishRequest(AtomicReference<String> atomicReference, CountDownLatch countDownLatch, Streams.Callback<String> callback, String value) {
        completeWith(atomicReference, countDownLatch, callback, value);
    }

    public static void applyResultTo(DuidProvider duidProvider, Streams.Callback<String> callback, boolean support, String name, String value) {
        duidProvider.applyResult(callback, support, name, value);
    }

    public final void fetchVendorInfo(Context context, Streams.Callback<String> callback) {
        try {
            VendorManager vendorManager = new VendorManager();
            synchronized (this) {
                // Holding this object's monitor serializes the getVendorInfo calls made on one
                // provider.
                vendorManager.getVendorInfo(context, new com.google.invite.CallbackBridge(this, callback));
            }
        } catch (Exception e) {
            // Failures are printed and answered with an empty value, so a synchronous caller
            // is released at once.
            e.printStackTrace();
            if (callback != null) {
                callback.callback("");
            }
        }
    }

    public final String fetchDuidSync(Context context, Streams.Callback<String> callback) {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // Starts as an empty string, so a timeout or failure returns "" rather than null.
        AtomicReference<String> atomicReference = new AtomicReference<>("");
        try {
            fetchVendorInfo(context, new com.google.apollo.CallbackDispatcher(0, atomicReference, countDownLatch, callback));
        } catch (Exception e) {
            // Opening the latch on failure lets the wait below return at once instead of running
            // out the timeout.
            countDownLatch.countDown();
        }
        try {
            // wait at most two seconds for the vendor answer
            countDownLatch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        // An interrupt or timeout returns whatever value has been stored so far.
        return atomicReference.get();
    }
}
