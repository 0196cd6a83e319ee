package com.google.imagepicker;

/**
 * Pairs a caller-given file name with the fixed relative path images/capture.jpg.
 */
public final class ImageCaptureConfig {

    public final String imagePath = "images/capture.jpg";

    public final String fileName;

    public ImageCaptureConfig(String str) {
        this.fileName = str;
    }
}
