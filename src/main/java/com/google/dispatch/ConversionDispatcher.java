/*
 * Packs many small callbacks into one class: each instance stores an integer kind, and the
 * interface methods either switch on it or ignore it. transform maps kinds 11 to 26 to a per-kind
 * conversion of its input, and getInterpolation maps kinds 0 to 5 to fixed easing curves. The
 * marker-click, migration and stream callbacks behave the same for every kind. A caller picks the
 * kind at construction and must then call only the method that kind serves, because each branch
 * casts its input to the type that branch expects.
 */
package com.google.dispatch;

import android.text.Editable;
import android.util.Pair;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.quadazo.android.GameCore;
import com.quadazo.android.map.MarkerIcons;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.mapmarker.LatLngEvaluator;
import com.google.mapmarker.MapController;
import com.google.mapmarker.MapItem;
import com.qiyukf.nimlib.d.b.h.k;
import com.qiyukf.nimlib.d.b.i.e;
import com.qiyukf.nimlib.d.c.g.l;
import com.qiyukf.nimlib.d.c.g.m;
import com.qiyukf.nimlib.d.e.f;
import com.qiyukf.nimlib.push.packet.b.c_2;
import com.qiyukf.nimlib.r.d;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.qiyukf.nimlib.session.q;
import com.qiyukf.nimlib.session.w;
import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.foundation.internal.FileFinderComponent;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.mapsdk.internal.rp;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.List;

import org.json.JSONObject;

public final class ConversionDispatcher implements Interpolator, TencentMap.OnMarkerClickListener, ShapeAppearanceModel.CornerSizeUnaryOperator, d.a_2, MigrationListener, Streams.ReturnCallback {
    // Selects the branch taken by transform and getInterpolation.
    public final int kind;

    public ConversionDispatcher(int i) {
        this.kind = i;
    }

    @Override // com.qiyukf.nimlib.r.d.a_2
    public final Object transform(Object t) {
        // Each branch casts t to the type its call needs, so input of any other type throws
        // ClassCastException. Kinds 11 and 12 take the same path.
        switch (this.kind) {
            case 11:
                return new MsgDeleteSelfOption((c_2) t);
            case 12:
                return new MsgDeleteSelfOption((c_2) t);
            case 13:
                return SessionMsgDeleteOption.fromProperty((c_2) t);
            case 14:
                return com.qiyukf.nimlib.d.b.h.h.b((c_2) t);
            case 15:
                return com.qiyukf.nimlib.d.b.h.i.b((c_2) t);
            case 16:
                return w.a((c_2) t);
            case 17:
                return k.d((c_2) t);
            case 18:
                return e.d((com.qiyukf.nimlib.session.c_2) t);
            case 19:
                return e.e((IMMessage) t);
            case 20:
                return com.qiyukf.nimlib.p.d.a((c_2) t);
            case 21:
                return l.g((MsgTypeEnum) t);
            case 22:
                return m.g((MsgTypeEnum) t);
            case 23:
                // Returns the enum's value boxed as an Object.
                return ((MsgTypeEnum) t).getValue();
            case 24:
                return f.c((RecentContact) t);
            case 25:
                return com.qiyukf.nimlib.j.b.d((q) t);
            case 26:
                // With a boxed Long argument, String.valueOf resolves to the Object overload, so
                // null yields the text "null".
                return String.valueOf((Long) t);
            default:
                // Any other kind, including 0 to 10 and the interpolator kinds, turns t into its
                // string form, which is "null" for null.
                return String.valueOf(t);
        }
    }

    // Kinds 0 to 6 are Transition's stateless interpolators in the library's order: ease in-out,
    // ease in, ease out, linear, anticipate, overshoot, bounce.
    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        // Each call fetches a new interpolator from Transition. Any kind other than 0 to 5,
        // including the transform kinds, falls through to the default curve.
        switch (this.kind) {
            case 0:
                return Transition.getInterpolator(0, null).getInterpolation(f);
            case 1:
                return Transition.getInterpolator(1, null).getInterpolation(f);
            case 2:
                return Transition.getInterpolator(2, null).getInterpolation(f);
            case 3:
                return Transition.getInterpolator(3, null).getInterpolation(f);
            case 4:
                return Transition.getInterpolator(6, null).getInterpolation(f);
            case 5:
                return Transition.getInterpolator(5, null).getInterpolation(f);
            default:
                return Transition.getInterpolator(4, null).getInterpolation(f);
        }
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        // Material's carousel MaskableFrameLayout, whose corner-size lambda this was, is not in the
        // served Material 1.4.0; nothing builds this dispatcher for that role.
        throw new UnsupportedOperationException("MaskableFrameLayout is not in Material 1.4.0");
    }

    // Material's default TextInputLayout.LengthCounter (an interface Material 1.4.0 lacks): the
    // text's length, 0 for none.
    public final int countLength(Editable editable) {
        return editable != null ? editable.length() : 0;
    }

    @Override // com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener
    public final void migrationNotify(List list, String str) {
        // Forwards the list and the string unchanged to FileFinderComponent.appendEntry; the kind
        // plays no part here.
        FileFinderComponent.appendEntry(list, str);
    }

    @Override // com.tencent.gaya.framework.tools.Streams.ReturnCallback
    public final Object callback(Object obj) {
        // The argument must be an android.util.Pair, or the cast throws; the result of rp.m is
        // returned as it is.
        return rp.m((Pair) obj);
    }

    @Override // com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        LatLngBounds worldBounds = MapController.WORLD_BOUNDS;
        LatLngEvaluator sharedLoader = MarkerIcons.sharedLoader;
        JSONObject jSONObject = null;
        // The tag is used only when it is a MapItem. Any other tag, or no tag, leaves jSONObject
        // null and skips the send.
        Object tag = marker.getTag();
        MapItem mapItem = tag instanceof MapItem ? (MapItem) tag : null;
        if (mapItem != null) {
            jSONObject = mapItem.json;
        }
        if (jSONObject != null) {
            // Only a MapItem that carries JSON reports the click to GameCore, under the event name
            // onMapItemClicked.
            GameCore.INSTANCE.sendSucceed("onMapItemClicked", jSONObject);
        }
        // Returns true for every marker, so the map treats each click as handled by this listener.
        return true;
    }
}
