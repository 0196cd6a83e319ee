/*
 * Pairs an HttpURLConnection with its owning RetryPolicy through weak references, so this holder
 * keeps neither alive, plus an atomic cancelled flag that starts false.
 */
package com.google.apollo;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectionHolder {

    public final WeakReference connectionRef;
    public final WeakReference ownerRef;

    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public ConnectionHolder(HttpURLConnection connection, RetryPolicy owner) {
        connectionRef = new WeakReference(connection);
        ownerRef = new WeakReference(owner);
    }
}
