/*
 * Handler on a supplied Looper that acts on each message according to its what code. Only what 1
 * leads to further work, by passing the carried throwable to handleError. handleError may ask the
 * RequestSession to reload the same url with the stored cache store, headers, pending list, tag,
 * retries and listener. It clears session.active before doing so.
 */
package com.google.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.deviceid.RequestSession;
import com.google.http.HttpException;
import com.google.response.ResponseListener;

import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class RequestHandler extends Handler {
    public final RequestSession session;
    public final ResponseListener listener;
    public final String url;
    public final CacheStore cacheStore;
    /**
     * Together with pending, tag and retries, this is only handed back to session.reload when a
     * retry happens.
     */
    public final HashMap headers;
    public final List pending;
    public final String tag;
    public final int retries;
    public final boolean enabled;

    public RequestHandler(RequestSession requestSession, Looper looper, boolean z, ResponseListener responseListener, String str, CacheStore cacheStore, HashMap hashMap, List list, String str2, int i) {
        super(looper);
        this.session = requestSession;
        this.listener = responseListener;
        this.url = str;
        this.cacheStore = cacheStore;
        this.headers = hashMap;
        this.pending = list;
        this.tag = str2;
        this.retries = i;
        this.enabled = z;
    }

    // A 304 response disables the one-time reload; otherwise an active session reloads once.
    public final void handleError(Throwable th) {
        if (th instanceof HttpException) {
            if (((HttpException) th).statusCode == 304) {
                this.session.active = false;
            }
        }
        // The flag is cleared before reload, so if it is not set again, a later error skips this
        // branch and no further reload starts.
        if (this.session.active) {
            this.session.active = false;
            this.session.reload(this.url, this.cacheStore, this.headers, this.pending, this.tag, this.retries, this.listener);
            return;
        }
        if (th != null) {
            String class_name = th.getClass().getSimpleName();
            if (SSLPeerUnverifiedException.class.getSimpleName().equals(class_name)) {
            }
        }
    }

    /**
     * message.obj must be an Object[] in the layout this method expects for its what code, or the
     * casts throw ClassCastException.
     */
    public final void processMessage(Message message) {
        byte[] bArr;
        int i = message.what;
        switch (i) {
            case 0:
                Object[] objArr = (Object[]) message.obj;
                int intValue = ((Integer) objArr[0]).intValue();
                HashMap hashMap = (HashMap) objArr[1];
                byte[] bArr2 = (byte[]) objArr[2];
                if (bArr2 == null) {
                    bArr = new byte[0];
                } else {
                    bArr = bArr2;
                }
                new String(bArr);
                return;
            case 1:
                Object[] objArr2 = (Object[]) message.obj;
                // Element 0 may be null, which handleError accepts because both of its throwable
                // checks fail on null.
                Throwable th = (Throwable) objArr2[0];
                String str = (String) objArr2[1];
                handleError(th);
                return;
            case 2:
            default:
                return;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        processMessage(message);
    }
}
