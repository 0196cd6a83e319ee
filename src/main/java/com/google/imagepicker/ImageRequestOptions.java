/*
 * Holds a caller-given uri next to fixed values: sizeX and sizeY of 1, and offsetX and offsetY of
 * 0.
 */
package com.google.imagepicker;

import android.net.Uri;

public final class ImageRequestOptions {
    public final int sizeX = 1;
    public final int sizeY = 1;
    public final int offsetX = 0;
    public final int offsetY = 0;

    public final Uri uri;

    public ImageRequestOptions(Uri uri) {
        this.uri = uri;
    }
}
