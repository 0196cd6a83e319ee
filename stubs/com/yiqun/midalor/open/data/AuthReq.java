// Stand-in for the MidaLor SDK's sign-in request (the SDK is not served).
package com.yiqun.midalor.open.data;

public class AuthReq extends BaseReq {
    public String state;
    public String scope;

    public AuthReq(String state, String scope) {
        this.state = state;
        this.scope = scope;
    }

    @Override
    public int getType() {
        return 1;
    }
}
