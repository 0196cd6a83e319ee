/*
 * Immutable result of a failed image load, holding an optional drawable, the Coil request that
 * failed and the throwable. equals and hashCode compare by the values of these three fields.
 */
package com.google.imageload;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 加载失败的结果
 */
public final class ErrorResult extends ImageResult {

    public final Drawable drawable; //可绘图对象

    /**
     * This is Coil's own request type, written out in full because this package also has a class
     * named ImageRequest.
     */
    public final coil.request.ImageRequest request;

    public final Throwable throwable;

    public ErrorResult(Drawable drawable, coil.request.ImageRequest request, Throwable throwable) {
        super();
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public coil.request.ImageRequest getRequest() {
        return this.request;
    }

    /**
     * Equal only when drawable, request and throwable all match through Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorResult)) {
            return false;
        } else {
            ErrorResult result = (ErrorResult) other;
            if (!Intrinsics.areEqual(this.drawable, result.drawable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.request, result.request)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.throwable, result.throwable);
            }
        }
    }

    @Override
    public int hashCode() {
        Drawable drawable = this.drawable;
        // Only drawable is null-checked and counts as 0, so request and throwable must be non-null
        // here. For example, no drawable, a request hash of 5 and a throwable hash of 2 give (0*31
        // + 5)*31 + 2 = 157.
        return (((drawable != null ? drawable.hashCode() : 0) * 31 + this.request.hashCode()) * 31) + this.throwable.hashCode();
    }
}
