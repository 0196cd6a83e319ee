// Stand-in for the MidaLor SDK's event-handler type (the SDK is not served): the callback handed to MidaLorApiImpl.
package com.yiqun.midalor.open;

public interface MidaLorEventHandler {
}
