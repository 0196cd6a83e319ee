/*
 * Splash-screen exit listener whose work is chosen by kind. Only kind 2 is handled: the system
 * splash view is removed and the target ImageView is shown with the launch drawable.
 */
package com.google.K;

import android.view.View;
import android.widget.ImageView;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

import com.pellavia.hunter.R;

/**
 * Splash-screen exit listener. Kind 2 (SplashActivity): removes the system splash view and shows
 * the target ImageView with ic_launch_two.
 */
public final class a_2 implements SplashScreen.OnExitAnimationListener {
    /**
     * Any kind other than 2 falls through the switch and does nothing.
     */
    public final int kind;
    /**
     * For kind 2 this must be an ImageView, or the cast at exit throws ClassCastException.
     */
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenViewProvider provider) {
        switch (kind) {
            case 2:
                ImageView image = (ImageView) target;
                // The system splash view is removed first, so the ImageView is what is left on
                // screen.
                provider.remove();
                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.drawable.ic_launch_two);
                break;
        }
    }
}
