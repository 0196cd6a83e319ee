// Stand-in for the MidaLor SDK's share answer (the SDK is not served).
package com.yiqun.midalor.open.data;

public class ShareResp extends BaseResp {
    public ShareResp(int errCode, String data) {
        super(errCode, data);
    }

    @Override
    public int getType() {
        return 20;
    }
}
