/*
 * Holds a shared LocationBridgeAdapter created for the ObjectMessageListener type.
 */
package com.google.share;

import com.google.location.LocationBridgeAdapter;

public abstract class ObjectListenerKeys {
    public static final LocationBridgeAdapter registry = new LocationBridgeAdapter(ObjectMessageListener.class);
}
