/*
 * Runnable that performs one of three actions, chosen by the kind each constructor sets. Kind 0
 * hands requestCode and message to the callback held by an OpenAuthTask. Kind 1 stores a
 * CocosWebViewHelper result and releases a latch. Any other kind forwards the fields to kx.a.
 * Owner and payload are typed Object, and run casts them to the types that the constructor for
 * that kind stored.
 */
package com.google.payment;

import android.os.Bundle;

import com.cocos.lib.CocosWebViewHelper;
import com.alipay.sdk.app.OpenAuthTask;
import com.tencent.mapsdk.internal.kv;
import com.tencent.mapsdk.internal.kx;

import java.util.concurrent.CountDownLatch;

public final class DispatchTask implements Runnable {
    public int kind;
    public final String message;
    public final Object owner;
    public final int requestCode;
    public final Object payload;

    public DispatchTask(OpenAuthTask owner, int requestCode, String message) {
        this(owner, requestCode, message, 0);
    }

    public DispatchTask(OpenAuthTask owner, int requestCode, String message, int x) {
        this.kind = 0;
        this.owner = owner;
        this.requestCode = requestCode;
        this.message = message;
        // With kind 0 the payload stays null, so onResult receives a null Bundle from tasks built
        // here.
        this.payload = null;
    }

    public DispatchTask(CountDownLatch payload, boolean[] owner, int requestCode, String message) {
        this.kind = 1;
        this.payload = payload;
        this.owner = owner;
        this.requestCode = requestCode;
        this.message = message;
    }

    public DispatchTask(kx owner, String message, kv payload, int requestCode) {
        this.kind = 2;
        this.owner = owner;
        this.message = message;
        this.payload = payload;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Field c of the owner may be null; in that case the task does nothing.
                OpenAuthTask.Callback listener = ((OpenAuthTask) owner).c;
                if (null != listener) {
                    listener.onResult(requestCode, message, (Bundle)payload);
                }
                break;
            // owner[0] is written before countDown, so a thread released from the latch's await
            // sees the stored result.
            case 1:
                ((boolean[])owner)[0] = CocosWebViewHelper._shouldStartLoading(requestCode, message);
                ((CountDownLatch)payload).countDown();
                break;
            default:
                kx.a((kx)owner, message, (kv)payload, requestCode);
                break;
        }
    }
}
