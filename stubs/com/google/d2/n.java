// Stand-in for the Cocos engine's edit box layout listener (obfuscated name d2.n, not served); its check of
// the soft keyboard is the engine's work, so a layout pass answers with an exception.
package com.google.d2;

import android.view.ViewTreeObserver;

import com.cocos.lib.c_2;

public final class n implements ViewTreeObserver.OnGlobalLayoutListener {
    public final c_2 editText;

    public n(c_2 editText) {
        this.editText = editText;
    }

    @Override
    public void onGlobalLayout() {
        throw new UnsupportedOperationException("Cocos engine edit box is not part of this build");
    }
}
