// Stand-in for the Cocos engine's edit box activity (the engine is not rebuilt): the tree names only the
// activity type and its underline colour.
package com.cocos.lib;

import android.app.Activity;
import android.graphics.Color;

public class CocosEditBoxActivity extends Activity {
    public static final int DARK_GREEN = Color.rgb(0, 100, 0);
}
