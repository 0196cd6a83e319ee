/*
 * Audio focus listener that logs each change and then reacts to the four AudioManager codes. These
 * are loss (-1), transient loss (-2), transient loss that allows ducking (-3) and gain (1). For
 * each one it sets CocosAudioFocusManager.a and posts an a_2 with index 1, 2, 3 or 4 to the game
 * thread. The flag is true only after the two loss cases. Other codes are only logged.
 */
package com.cocos.lib;

import android.media.AudioManager;
import android.util.Log;

public final class b implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        Log.d("CocosAudioFocusManager", "onAudioFocusChange: " + focusChange + ", thread: " + Thread.currentThread().getName());
        if (focusChange == -1) {
            Log.d("CocosAudioFocusManager", "Pause music by AUDIOFOCUS_LOSS");
            // The flag is set on this listener's thread before the action is posted, so it is
            // already updated when the game thread runs the action.
            CocosAudioFocusManager.a = true;
            CocosHelper.runOnGameThreadAtForeground(new a_2(1));
        } else if (focusChange == -2) {
            Log.d("CocosAudioFocusManager", "Pause music by AUDIOFOCUS_LOSS_TRANSILENT");
            CocosAudioFocusManager.a = true;
            CocosHelper.runOnGameThreadAtForeground(new a_2(2));
        } else if (focusChange == -3) {
            //lower the volume, keep playing
            Log.d("CocosAudioFocusManager", "Lower the volume, keep playing by AUDIOFOCUS_LOSS_TRANSILENT_CAN_DUCK");
            CocosAudioFocusManager.a = false;
            CocosHelper.runOnGameThreadAtForeground(new a_2(3));
        } else if (focusChange == 1) {
            Log.d("CocosAudioFocusManager", "Resume music by AUDIOFOCUS_GAIN");
            CocosAudioFocusManager.a = false;
            CocosHelper.runOnGameThreadAtForeground(new a_2(4));
        }
    }
}
