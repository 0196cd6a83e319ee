// Stand-in for the MidaLor SDK's route answer (the SDK is not served).
package com.yiqun.midalor.open.data;

public class RouteResp extends BaseResp {
    private final int type;

    public RouteResp(int errCode, String data, int type) {
        super(errCode, data);
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
