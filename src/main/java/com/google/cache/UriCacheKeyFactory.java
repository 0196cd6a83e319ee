package com.google.cache;

import android.content.res.Configuration;
import android.net.Uri;

import com.google.ad.CashierUtils;
import coil.request.ImageRequest;

public final class UriCacheKeyFactory implements CacheKeyFactory {

    @Override
    public final String createKey(Object resource, ImageRequest task) {
        Uri uri = (Uri) resource;
        String str = uri.toString();
        if (CashierUtils.equalsSafe(uri.getScheme(), "android.resource")) {
            // Resource images may differ by night mode, so it is part of the key.
            Configuration cfg = task.getContext().getResources().getConfiguration();
            str += "-" + (cfg.uiMode & 0x30);
        }
        return str;
    }
}
