/*
 * Supplies a Comparator whose ordering is fixed by a selector: each case casts both arguments to
 * one type and then either compares them directly or delegates to another class's static
 * comparison method. There are twelve cases, 0 to 10 plus a default for every other selector.
 * Arguments of the wrong type throw ClassCastException, so a comparator built for one selector
 * must only be used on elements of that case's type.
 */
package com.google.color.functions;

import com.google.apollo.TrackPoint;
import com.qiyukf.nimlib.d.d.e.j;
import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.qiyukf.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.qiyukf.unicorn.n.s;
import com.tencent.gaya.foundation.internal.L;
import com.tencent.gaya.foundation.internal.dh;
import com.tencent.mapsdk.internal.ar;
import com.tencent.mapsdk.internal.eo;

import java.util.Comparator;
import java.util.Map;

// Runs one of several comparison bodies, picked by selector.
public final class ComparatorDispatch implements Comparator {
    public final int selector;

    public ComparatorDispatch(int selector) {
        this.selector = selector;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (selector) {
            case 0:
                // Double.compareTo gives natural order but puts NaN above every other value and
                // -0.0 below 0.0, so a sort stays consistent.
                return ((Double) first).compareTo((Double) second);
            case 1:
                return com.qiyukf.nimlib.d.b.h.c_2.c((MsgDeleteSelfOption) first, (MsgDeleteSelfOption) second);
            case 2:
                return com.qiyukf.nimlib.d.b.h.e.b((SessionMsgDeleteOption) first, (SessionMsgDeleteOption) second);
            case 3:
                return com.qiyukf.nimlib.d.d.e.i.i((com.qiyukf.nimlib.push.packet.b.c_2) first,
                        (com.qiyukf.nimlib.push.packet.b.c_2) second);
            case 4:
                return j.i((com.qiyukf.nimlib.push.packet.b.c_2) first, (com.qiyukf.nimlib.push.packet.b.c_2) second);
            case 5:
                return s.b((String) first, (String) second);
            case 6:
                {
                    // Case 6 orders map entries by the timestamp of their TrackPoint values,
                    // earliest first; keys play no part.
                    Map.Entry entry = (Map.Entry) first;
                    Map.Entry entry1 = (Map.Entry) second;
                    // Long.compare avoids the overflow a subtraction could hit; timestamps 100 and
                    // 250 give a negative result, so the entry with 100 sorts first.
                    return Long.compare(((TrackPoint) entry.getValue()).timestamp, ((TrackPoint) entry1.getValue()).timestamp);
                }
            case 7:
                return L.a((dh.a_2) first, (dh.a_2) second);
            case 8:
                return com.tencent.gaya.foundation.internal.f.b((com.tencent.gaya.foundation.internal.p.b) first,
                        (com.tencent.gaya.foundation.internal.p.b) second);
            case 9:
                // These are the same call and casts as case 8, so selectors 8 and 9 give identical
                // orderings.
                return com.tencent.gaya.foundation.internal.f.b((com.tencent.gaya.foundation.internal.p.b) first,
                        (com.tencent.gaya.foundation.internal.p.b) second);
            case 10:
                return ar.c((eo) first, (eo) second);
            default:
                // Selector 11 and above, and all negatives, compare with this method.
                return ar.d((eo) first, (eo) second);
        }
    }
}
