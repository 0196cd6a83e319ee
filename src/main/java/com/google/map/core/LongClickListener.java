/*
 * Handles long clicks by returning ga.a applied to the source's c_ field; a true result marks the
 * click as consumed.
 */
package com.google.map.core;

import android.view.View;

import com.tencent.mapsdk.internal.ga;
import com.tencent.mapsdk.internal.rz;

public final class LongClickListener implements View.OnLongClickListener {

    public final rz source;

    public LongClickListener(rz source) {
        this.source = source;
    }

    @Override
    public boolean onLongClick(View view) {
        return ga.a(source.c_);
    }
}
