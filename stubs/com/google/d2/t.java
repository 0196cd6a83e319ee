// Stand-in for the Cocos engine's game-thread task (obfuscated name d2.t, not served) that hands a video
// event to the engine; the engine is not part of this build, so running it answers with an exception.
package com.google.d2;

public final class t implements Runnable {
    public final int index;
    public final int event;
    public final int kind;
    public final Object owner;

    public t(int index, int event, int kind, Object owner) {
        this.index = index;
        this.event = event;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("Cocos engine video is not part of this build");
    }
}
