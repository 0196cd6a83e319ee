/*
 * Callback that receives an untyped message together with a GameResultHandler.
 */
package com.google.share;

import com.google.ui.dialog.AdMarker;
import com.google.game.GameResultHandler;

public interface ObjectMessageListener extends AdMarker {
   void onMessage(Object message, GameResultHandler handler);
}
