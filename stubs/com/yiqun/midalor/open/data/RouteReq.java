// Stand-in for the MidaLor SDK's route request (the SDK is not served).
package com.yiqun.midalor.open.data;

public class RouteReq extends BaseReq {
    public String url;
    public String extras;

    @Override
    public int getType() {
        return 30;
    }
}
