package com.google.cache;

import coil.request.ImageRequest;

import java.io.File;

public final class FileCacheKeyFactory implements CacheKeyFactory {

    /**
     * Whether to use image file modify time as a part of cache key.
     */
    public final boolean useModifiedTime;

    public FileCacheKeyFactory(boolean useModifiedTime) {
        this.useModifiedTime = useModifiedTime;
    }

    @Override
    public final String createKey(Object resource, ImageRequest task) {
        File file = (File) resource;
        return useModifiedTime ? file.getPath() + ":" + file.lastModified() : file.getPath();
    }
}
