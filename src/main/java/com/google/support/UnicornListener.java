package com.google.support;

import android.app.Application;

import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Image loader that GameCore.initQiyu hands to Unicorn.config, bound to the application.
 */
public final class UnicornListener implements UnicornImageLoader {

    public final Application application;

    public UnicornListener(final Application application) {
        this.application = application;
    }

}
