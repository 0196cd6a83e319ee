// Stand-in for the Tencent Map SDK's gaya-internal FileSharePrefer (not served; the callers name it
// SharePreferFile): a named key/value store kept in the app's SharedPreferences of that name.
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;

public final class SharePreferFile implements FileSharePrefer {
    private final String name;
    private final SharedPreferences prefs;

    public SharePreferFile(Context context, String name) {
        this.name = name;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public void saveShareValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public String getShareValue(String key) {
        return prefs.getString(key, null);
    }

    /** Empties the store. */
    @Override
    public void deleteShare(Context context) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
