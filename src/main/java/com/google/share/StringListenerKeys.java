/*
 * Holds a shared LocationBridgeAdapter created for the StringMessageListener type.
 */
package com.google.share;

import com.google.location.LocationBridgeAdapter;

public abstract class StringListenerKeys {
   public static final LocationBridgeAdapter registry = new LocationBridgeAdapter(StringMessageListener.class);
}
