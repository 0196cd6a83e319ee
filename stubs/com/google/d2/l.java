// Stand-in for the Cocos engine's edit box text watcher (obfuscated name d2.l, not served): the tree only
// creates it for its edit text; passing the text to the engine is the engine's work, not part of this build.
package com.google.d2;

import com.cocos.lib.c_2;

public final class l {
    public final c_2 editText;

    public l(c_2 editText) {
        this.editText = editText;
    }
}
