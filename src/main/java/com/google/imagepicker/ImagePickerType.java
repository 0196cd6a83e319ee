package com.google.imagepicker;

import org.jetbrains.annotations.NotNull;

public final class ImagePickerType {
    public final String mimeType = "image/*";

    @NotNull
    public final String getType() {
        return this.mimeType;
    }
}
