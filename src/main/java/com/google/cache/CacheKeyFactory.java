package com.google.cache;

import coil.request.ImageRequest;

/**
 * A factory interface to create key for cache using resources.
 */
public interface CacheKeyFactory {

    /**
     * Create a key with this factory.
     *
     * @param resource is used to create key.
     * @param task     is the request the key is created for.
     */
    String createKey(Object resource, ImageRequest task);
}
