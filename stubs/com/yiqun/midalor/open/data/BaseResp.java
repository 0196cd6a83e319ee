// Stand-in for the MidaLor SDK's response base class (the SDK is not served).
package com.yiqun.midalor.open.data;

public abstract class BaseResp {
    public int errCode;
    public final String data;

    protected BaseResp(int errCode, String data) {
        this.errCode = errCode;
        this.data = data;
    }

    public abstract int getType();
}
