// Stand-in for the Baidu OAuth SDK ("sdkbqt") authorization web dialog, which is not served. Only
// the members the app's fragments call: the page's load progress, the time-out handler q (and its
// action d), the closed flag l, the static page loader i and loadUrl.
package com.baidu.oauth.sdkbqt.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

public class b {
    public final WebView webView;
    /** Set once the dialog is closed; no page is loaded after that. */
    public boolean l;
    /** what == 1: the page given as obj did not finish loading in time, so the dialog closes. */
    public final Handler q = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                webView.stopLoading();
                l = true;
            }
        }
    };

    public b(Context context) {
        webView = new WebView(context);
    }

    public int getProgress() {
        return webView.getProgress();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** The page did not finish loading in time: stop it and close the dialog. */
    public static void d(b dialog) {
        dialog.webView.stopLoading();
        dialog.l = true;
    }

    public static void i(b dialog, String url) {
        dialog.webView.loadUrl(url);
    }
}
