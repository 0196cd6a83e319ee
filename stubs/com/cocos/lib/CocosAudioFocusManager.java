// Stand-in for the Cocos engine's audio focus manager (the engine is not rebuilt): the flag that focus
// was lost, and the engine's pause, duck and resume actions. The engine's audio is not part of this
// build, so the actions answer with an exception.
package com.cocos.lib;

public final class CocosAudioFocusManager {
    public static volatile boolean a;

    private CocosAudioFocusManager() {
    }

    public static void a() {
        throw new UnsupportedOperationException("Cocos engine audio is not part of this build");
    }

    public static void b() {
        throw new UnsupportedOperationException("Cocos engine audio is not part of this build");
    }

    public static void c() {
        throw new UnsupportedOperationException("Cocos engine audio is not part of this build");
    }

    public static void d() {
        throw new UnsupportedOperationException("Cocos engine audio is not part of this build");
    }

    public static void e() {
        throw new UnsupportedOperationException("Cocos engine audio is not part of this build");
    }
}
