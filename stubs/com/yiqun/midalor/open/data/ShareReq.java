// Stand-in for the MidaLor SDK's share request (the SDK is not served).
package com.yiqun.midalor.open.data;

public class ShareReq extends BaseReq {
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public byte[] imageBytes;

    public ShareReq(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    @Override
    public int getType() {
        return 20;
    }
}
