/*
 * Wraps one stored name string so it can serve as both a ConstraintLayout easing interpolator and
 * a message transform. Each call passes the name, unchanged, to a library call along with its
 * input.
 */
package com.google.dispatch;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.qiyukf.nimlib.r.d;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.k;

public final class StringTransformer implements Interpolator, d.a_2 {
    public final String name;

    public StringTransformer(String str) {
        this.name = str;
    }

    @Override
    public final float getInterpolation(float f) {
        // Curve type -1 makes Transition build the curve from the name string itself, and it
        // builds a new interpolator on every call.
        return Transition.getInterpolator(-1, this.name).getInterpolation(f);
    }

    @Override
    public final Object transform(Object t) {
        // The input must be an IMMessage, or the cast throws ClassCastException.
        return k.b(this.name, (IMMessage) t);
    }
}
