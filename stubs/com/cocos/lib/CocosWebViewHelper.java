// Stand-in for the Cocos engine's web view helper (the engine is not rebuilt): whether a web view may load
// a URL is the game script's answer through the engine, which is not part of this build.
package com.cocos.lib;

public final class CocosWebViewHelper {
    private CocosWebViewHelper() {
    }

    public static boolean _shouldStartLoading(int index, String url) {
        throw new UnsupportedOperationException("Cocos engine web views are not part of this build");
    }
}
