// Stand-in for the Cocos engine's script bridge (the engine is not rebuilt): sendToScript hands each message
// to the script side, here the callback that the script runner sets, and prints it.
package com.cocos.lib;

public final class JsbBridge {
    public interface ICallback {
        void onScript(String name, String payload);
    }

    private static ICallback callback;

    private JsbBridge() {
    }

    public static void setCallback(ICallback scriptSide) {
        callback = scriptSide;
    }

    public static void sendToScript(String name, String payload) {
        System.out.println("script <- " + name + " " + payload);
        ICallback target = callback;
        if (target != null) {
            target.onScript(name, payload);
        }
    }
}
