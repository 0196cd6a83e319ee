/*
 * Passes both strings of each onScript call to triggerEvents on the wrapper, in the same order.
 */
package com.cocos.lib;

/**
 * Forwards script events to the JsbBridgeWrapper.
 */
public final class f implements JsbBridge.ICallback{

    public final JsbBridgeWrapper a;

    public f(JsbBridgeWrapper wrapper){
        this.a = wrapper;
    }

    @Override
    public final void onScript(String arg0, String arg1) {
        a.triggerEvents(arg0, arg1);
    }
}
