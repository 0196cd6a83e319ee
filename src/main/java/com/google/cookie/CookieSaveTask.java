/*
 * A Runnable that stores its cookie string under "ias_cookie" in the preferences from a_2.a(). It
 * writes only when b.a accepts the editor, and it uses apply, so the write is asynchronous.
 */
package com.google.cookie;

import android.content.SharedPreferences;

import com.tencent.tmsbeacon.base.util.b;

public final class CookieSaveTask implements Runnable {
    public final String cookie;

    public CookieSaveTask(String str) {
        this.cookie = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SharedPreferences.Editor editor = com.tencent.tmsbeacon.a.d.a_2.a().edit();
        if (b.a(editor)) {
            editor.putString("ias_cookie", this.cookie).apply();
        }
    }
}
