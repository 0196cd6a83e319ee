/*
 * Callback that receives a string message together with a GameResultHandler.
 */
package com.google.share;

import com.google.ui.dialog.AdMarker;
import com.google.game.GameResultHandler;

public interface StringMessageListener extends AdMarker {
   void onMessage(String message, GameResultHandler handler);
}
