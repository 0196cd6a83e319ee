/*
 * Continuation for the suspending InviteShareActivity.renderPosterBytes. On resume it stores the
 * result, sets the top bit of label, and re-enters renderPosterBytes with itself as the
 * continuation.
 */
package com.quadazo.android.share;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InviteShareContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;

    final InviteShareActivity this$0;

    public InviteShareContinuation(InviteShareActivity activity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = activity;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.renderPosterBytes(this);
    }
}
