/*
 * Holds a queue of log entries guarded by lock, with a default capacity of 3000. The first
 * instance constructed starts one background handler thread, shared by all instances through the
 * static handler field.
 */
package com.google.apollo;

import android.os.HandlerThread;

import com.google.deviceid.ProviderHandler;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class LogBuffer {

    public final LinkedList queue;

    public final Object lock;

    public int capacity = 3000;

    public final static SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.CHINA);

    public static ProviderHandler handler;

    public LogBuffer() {
        this.lock = new Object();
        this.queue = new LinkedList();

        // Only the first construction creates the thread; later instances reuse the handler, which
        // keeps a reference to that first instance.
        if (handler == null) {
            HandlerThread ht = new HandlerThread("open_c_log");
            ht.start();

            handler = new ProviderHandler(this,ht.getLooper(), 10);
        }

    }

}
