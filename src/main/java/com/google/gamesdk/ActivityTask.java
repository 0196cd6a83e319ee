/*
 * Carries an activity and a kind code so one Runnable class can be posted for three activity
 * actions: kind 0 runs GameMap.applyInit on the activity, kind 1 calls GameSdk.hideSplashMask, and
 * any other kind hides the system bars.
 */
package com.google.gamesdk;

import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.quadazo.android.GameMap;
import com.quadazo.android.GameSdk;

public final class ActivityTask implements Runnable {

    public final int kind;

    public final AppCompatActivity activity;

    public ActivityTask(final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final AppCompatActivity activity = this.activity;

        switch (kind) {
            case 0: // applyInit
                GameMap.applyInit(activity);
                break;

            case 1: // removeSplashMask
                // This branch does not use the stored activity.
                GameSdk.hideSplashMask();
                break;

            // Reached by every kind other than 0 and 1, including negative values.
            default: // hide status and navigation bars
                Window window = activity.getWindow();
                WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
                // With this behavior a swipe from the screen edge shows the bars only briefly, and
                // they hide again afterwards.
                windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
                break;
        }
    }

}
