/*
 * Shows the launch screen. installSplashScreen is called before super.onCreate, which the AndroidX
 * splash API requires. Then the activity_splash layout is set with splash_image hidden, an
 * exit-animation listener gets that image, and a task holding this activity is posted to the main
 * looper for 2000 ms later.
 */
package com.quadazo.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.splashscreen.SplashScreen;

import com.pellavia.hunter.R;

public final class SplashActivity extends Activity {
    public static final int stable;

    static {
        stable = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SplashScreen screen = SplashScreen.Companion.installSplashScreen(this);
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_splash);
        ImageView splashImage = (ImageView)this.findViewById(R.id.splash_image);
        splashImage.setVisibility(View.INVISIBLE);
        screen.setOnExitAnimationListener(new com.google.K.a_2(2, splashImage));
        new Handler(Looper.getMainLooper()).postDelayed(new com.google.s.a_2(6, this), 2000);
    }
}
