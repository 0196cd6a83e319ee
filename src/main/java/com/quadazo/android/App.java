/*
 * At process start, passes the application to GameCore.initApp with tag "gr" and initialized
 * false.
 */
package com.quadazo.android;

import android.app.Application;

public final class App extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        GameCore.INSTANCE.initApp(this, "gr", false);
    }
}
