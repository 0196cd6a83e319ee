// Stand-in for the Cocos engine's WebSocket (the engine is not rebuilt): the tree reads only its
// TCP no-delay setting.
package com.cocos.lib.websocket;

public class CocosWebSocket {
    public boolean _tcpNoDelay;
}
