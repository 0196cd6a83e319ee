package com.cocos.lib;

/**
 * Runs the CocosAudioFocusManager action selected by the given index.
 */
public final class a_2 implements Runnable {
    public final int d;

    public a_2(int focusAction) {
        d = focusAction;
    }

    @Override
    public final void run() {
        switch (d) {
            case 0:
                CocosAudioFocusManager.e();
                return;
            case 1:
                CocosAudioFocusManager.c();
                return;
            case 2:
                CocosAudioFocusManager.a();
                return;
            case 3:
                CocosAudioFocusManager.d();
                return;
            default:
                // Every other index reaches here, including the 4 posted on focus gain.
                CocosAudioFocusManager.b();
                return;
        }
    }
}
