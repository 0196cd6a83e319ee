/*
 * One-argument callback that shows a fixed short success toast on the owning InviteShareActivity
 * and ignores the string it receives. The untyped invoke casts its argument to String, so any
 * other type throws ClassCastException, and it returns Unit.
 */
package com.quadazo.android.share;

import android.widget.Toast;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ShareSuccessCallback extends kotlin.jvm.internal.Lambda implements Function1 {
    final InviteShareActivity this$0;

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(@NotNull String it) {
        Toast.makeText(this.this$0, "分享成功", Toast.LENGTH_SHORT).show();
    }

    public ShareSuccessCallback(InviteShareActivity activity) {
        super(1);
        this.this$0 = activity;
    }
}
