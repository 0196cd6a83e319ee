package com.google.share;

import com.google.location.LocationBridgeAdapter;

public abstract class ObjectListenerKeys {
    /**
     * Key object tied to the ObjectMessageListener type.
     */
    public static final LocationBridgeAdapter listenerKey = new LocationBridgeAdapter(ObjectMessageListener.class);
}
