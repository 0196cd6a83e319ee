// Stand-in for the MidaLor SDK's request base class (the SDK is not served).
package com.yiqun.midalor.open.data;

public abstract class BaseReq {
    /** 1 auth, 20 share, 30 route: the result type the MidaLor app answers with. */
    public abstract int getType();
}
