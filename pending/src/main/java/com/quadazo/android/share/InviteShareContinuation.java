package com.quadazo.android.share;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps the suspended state for renderPosterBytes of InviteShareActivity between resumes.
 */
public final class InviteShareContinuation extends com.google.T4.c_2 {
    Object L$0;
    int label;
    Object result;

    final InviteShareActivity this$0;

    public InviteShareContinuation(InviteShareActivity activity, com.google.R4.g completion) {
        super(completion);
        this.this$0 = activity;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The result is stored first so renderPosterBytes can read it from this object. The sign
        // bit of label is set on each resume.
        this.label |= Integer.MIN_VALUE;
        return InviteShareActivity.renderPosterBytes(this.this$0, this);
    }
}
