/*
 * Maps each Glide ImageType ordinal to a small case number: WEBP to 1, WEBP_A to 2, ANIMATED_WEBP
 * to 3, and every other type to 0, the array default.
 */
package com.google.imageformat;

import com.bumptech.glide.load.ImageHeaderParser;

// Ordinal lookup table for switches over the WebP image types.
public abstract class ImageTypeMap {
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

    static {
        // Each entry is set in its own try, so a constant missing from the runtime enum skips only
        // that entry instead of failing class initialisation.
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
