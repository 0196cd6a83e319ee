// Stand-in for the Tencent Map SDK internal class rn (obfuscated name, not served). An animation task that reports cancel and finish to its listener.
package com.tencent.mapsdk.internal;

public class rn {
    private Listener listener;

    public static Listener a(rn task) {
        return task.listener;
    }

    public interface Listener {
        void onCancel();

        void onFinish();
    }
}
