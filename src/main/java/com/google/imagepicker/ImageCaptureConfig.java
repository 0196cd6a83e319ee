package com.google.imagepicker;

/**
 * Pairs a caller-given directory with the fixed relative path images/capture.jpg.
 */
public final class ImageCaptureConfig {

    public final String relativePath = "images/capture.jpg";

    public final String directory;

    public ImageCaptureConfig(String directory) {
        this.directory = directory;
    }
}
