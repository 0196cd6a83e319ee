/*
 * Entry screen for WeChat SDK answers. Every launch intent, whether the first or a later one, is
 * parsed by the SDK, which reports responses to onResp. onResp pushes each response into the
 * shared response flow, and the screen then finishes at once.
 */
package com.pellavia.hunter.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.wechat.WechatHandler;
import com.pellavia.hunter.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answers to sign-in and share requests arrive here; each is handed on through
 * WechatHandler.responseFlow to the waiting handler, and the screen closes.
 */
public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is built from the app id string resource and kept in a field, so
        // onNewIntent can reuse it.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.weixin_app_id));
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when a later answer reuses this instance.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    /**
     * Requests that start in WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // tryEmit does not suspend, so it can be called from this plain callback. Its boolean
        // result is not checked.
        WechatHandler.Companion.getResponseFlow().tryEmit(resp);
    }
}
