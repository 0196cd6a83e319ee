/*
 * Callable that returns ck.e applied to the stored URL. Every kind, including values not listed,
 * takes the same path, so kind does not change the result.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.internal.ck;

import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

public final class UrlTask implements Callable {
    public final int kind;

    public final URL url;

    public UrlTask(URL url, int kind) { this.kind = kind; this.url = url; }

    @Override
    public Object call() throws UnknownHostException {
        switch (kind) {
            case 0: return ck.e(this.url);
            case 1: return ck.e(this.url);
            case 2: return ck.e(this.url);
            default: return ck.e(this.url);
        }
    }
}
