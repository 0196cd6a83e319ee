// Stand-in for the Cocos engine's event wrapper over the script bridge (the engine is not rebuilt):
// nothing in this build registers a script event listener, so an event has no one to go to.
package com.cocos.lib;

public final class JsbBridgeWrapper {
    public void triggerEvents(String event, String arg) {
    }
}
