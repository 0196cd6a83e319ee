// Stand-in for the Cocos engine's dialog button listener (obfuscated name d2.o, not served) that tells the
// engine a video ended in error; the engine is not part of this build, so a click answers with an exception.
package com.google.d2;

import android.content.DialogInterface;

public final class o implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public o(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("Cocos engine video is not part of this build");
    }
}
