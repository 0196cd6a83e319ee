package com.google.imageload;

import android.graphics.drawable.Drawable;

/**
 * The outcome of one image load, as Coil's ImageResult (which Java code cannot extend): the
 * drawable, if any, and the request it answers.
 */
public abstract class ImageResult {
    public abstract Drawable getDrawable();

    public abstract coil.request.ImageRequest getRequest();
}
