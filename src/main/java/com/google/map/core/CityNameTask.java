/*
 * Asks nativeGetCityName for the bytes at point, decodes them as GBK and trims surrounding
 * whitespace.
 */
package com.google.map.core;

import com.tencent.map.lib.models.GeoPoint;
import com.tencent.mapsdk.internal.rq;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

public final class CityNameTask implements Callable
{
    public final GeoPoint point;
    public final rq map;
    
    public CityNameTask(final rq map, final GeoPoint point) {
        super();
        this.map = map;
        this.point = point;
    }
    
    @Override
    public final Object call() throws Exception {
        // The empty string is returned on every failure path: rq.a(map) is 0, the byte array is
        // null, or GBK is unsupported, in which case the stack trace is only printed.
        String trim = "";
        if (rq.a(this.map) != 0L) {
            final byte[] nativeGetCityName = rq.b(this.map).nativeGetCityName(rq.a(this.map), this.point);
            if (nativeGetCityName != null) {
                try {
                    trim = new String(nativeGetCityName, "GBK").trim();
                    return trim;
                }
                catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                    return trim;
                }
            }
        }
        return trim;
    }
}
