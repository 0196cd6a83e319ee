package com.google.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener of the pay page's security warning: it takes the Back key, so the dialog closes only
 * through its button.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
