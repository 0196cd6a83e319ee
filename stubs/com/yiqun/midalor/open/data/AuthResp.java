// Stand-in for the MidaLor SDK's sign-in answer (the SDK is not served): data holds the auth code.
package com.yiqun.midalor.open.data;

public class AuthResp extends BaseResp {
    public final String state;

    public AuthResp(int errCode, String data, String state) {
        super(errCode, data);
        this.state = state;
    }

    @Override
    public int getType() {
        return 1;
    }
}
