// Stand-in for the Cocos service SDK wrapper (the engine is not rebuilt): it takes the calls that the game
// activity forwards; no engine services are plugged in, so each call has nothing to pass on.
package com.cocos.service;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public final class SDKWrapper {
    private static final SDKWrapper INSTANCE = new SDKWrapper();

    public static SDKWrapper shared() {
        return INSTANCE;
    }

    public void init(Activity gameActivity) {}

    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
    public void onBackPressed() {}
    public void onRestart() {}
    public void onStart() {}
    public void onStop() {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onNewIntent(Intent intent) {}
    public void onRestoreInstanceState(Bundle savedInstanceState) {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onConfigurationChanged(Configuration newConfig) {}
    public void onLowMemory() {}
}
