// Stand-in for the Baidu OAuth SDK ("sdkbqt") authorization activity (obfuscated name view.a, not served):
// the activity and its web view f.
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;
import android.webkit.WebView;

public class a_2 extends Activity {
    public WebView f;
}
