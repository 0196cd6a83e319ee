/*
 * Callback that takes a ByteSource and an IconLoadCallback in a single dispatch call.
 */
package com.google.share;

import com.google.bytesource.ByteSource;
import com.google.mapmarker.IconLoadCallback;
import com.google.ui.dialog.AdMarker;

public interface TypedMessageListener extends AdMarker {
   void dispatch(ByteSource source, IconLoadCallback callback);
}
