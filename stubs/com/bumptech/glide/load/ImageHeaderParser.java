// Stand-in for Glide's ImageHeaderParser (Glide is not in the build): only the image types that
// the app's switch map over WebP kinds names.
package com.bumptech.glide.load;

public interface ImageHeaderParser {
    enum ImageType {
        WEBP,
        WEBP_A,
        ANIMATED_WEBP
    }
}
