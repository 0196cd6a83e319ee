/*
 * Keeps a LocationBridgeAdapter for TypedMessageListener. register stores a resolver under a key
 * in that adapter's secondary map, and a repeated key replaces the earlier resolver.
 */
package com.google.share;

import com.google.location.LocationBridgeAdapter;
import com.google.ui.dialog.ActivityResolver;

import java.util.Map;

public abstract class TypedListenerRegistry {
   public static final LocationBridgeAdapter listenerKey = new LocationBridgeAdapter(TypedMessageListener.class);

   public static void register(String key, ActivityResolver resolver) {
      ((Map)listenerKey.secondary).put(key, resolver);
   }
}
