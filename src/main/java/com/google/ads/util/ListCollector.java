/*
 * Streams callback that appends each streamed item to a caller-supplied list, handling it
 * according to a kind code fixed at construction.
 */
package com.google.ads.util;

import com.tencent.gaya.framework.tools.Streams;
import com.tencent.mapsdk.internal.gw;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ListCollector implements Streams.Callback {
    public final List results;
    public final int kind;

    public ListCollector(ArrayList results, int kind) {
        this.kind = kind;
        this.results = results;
    }

    @Override
    public final void callback(Object o) {
        // Kind 0 casts the item to File and adds it directly; any other kind casts it to Map.Entry
        // and hands the list and the entry to gw.a_2.b, so a mismatched item throws
        // ClassCastException.
        switch (kind) {
            case 0 : {
                File file = (File) o;
                results.add(file);
                break;
            }
            default: {
                gw.a_2.b(results, ((Map.Entry) o));
                break;
            }
        }
    }
}
