/*
 * Handles WeChat Open SDK callbacks for this app's payments. onCreate builds and registers an
 * IWXAPI, and each launching or new intent then goes to wxApi.handleIntent, which calls back onReq
 * or onResp on this activity. For a pay response, onResp shows toasts, sends an app-local
 * broadcast with a boolean result, posts a JSON onPayResult event to the cocos script side through
 * JsbBridge, and then finishes the activity.
 */
package com.quadazo.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cocos.lib.JsbBridge;
import com.google.N4.l;
import com.google.N4.p;
import com.google.R.b;
import com.google.h5.q;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收微信支付回调：提示结果、发送支付结果广播，并通过 JsbBridge 通知 cocos 脚本层。
 */
public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Null until initWxApi runs. handleIntent dereferences it before calling initWxApi itself, so
     * it relies on onCreate having built it first.
     */
    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWxApi();
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest callback intent when this instance is
        // reused.
        setIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        wxApi.handleIntent(intent, this);
        initWxApi();
        Object result;
        try {
            result = l.constructor_impl(p.a);
        } catch (Throwable ex) {
            result = b.f(ex);
        }
        Throwable error = l.exceptionOrNull_impl(result);
        if (error != null) {
            Log.e("WXPayEntryActivity", "handleIntent error", error);
        }
    }

    private void initWxApi() {
        // The early return means repeated calls from onCreate and handleIntent create and register
        // the API only once per activity instance.
        if (wxApi != null) return;
        Log.d("WXPayEntryActivity", "initWxApi");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public final void onReq(BaseReq req) {
        Log.d("WXPayEntryActivity", "onReq: " + req);
    }

    @Override
    public final void onResp(BaseResp resp) {
        // A null response still notifies the script side, with code -1, but sends no broadcast.
        if (resp == null) {
            Log.w("WXPayEntryActivity", "onResp: resp is null");
            sendResultToCocos(false, -1, "微信支付回调数据为空");
            finish();
            return;
        }

        Log.d("WXPayEntryActivity", "onResp: type=" + resp.getType() + ", errCode=" + resp.errCode + ", errStr=" + resp.errStr);

        // Responses of any other type report nothing, and the activity just finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Toast.makeText(this, "支付返回", Toast.LENGTH_SHORT).show();
            // errCode 0 reports success with the SDK's errStr, and -2 reports a cancel with a
            // fixed message. Any other code reports failure: for example, errCode -1 with a null
            // errStr becomes code -1 with the fallback failure text.
            switch (resp.errCode) {
                case 0:
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    sendPaymentResultBroadcast(true);
                    sendResultToCocos(true, resp.errCode, resp.errStr);
                    break;
                case -2:
                    Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                    sendPaymentResultBroadcast(false);
                    sendResultToCocos(false, resp.errCode, "用户取消支付");
                    break;
                default:
                    Toast.makeText(this, "支付失败，错误码: " + resp.errCode, Toast.LENGTH_SHORT).show();
                    sendPaymentResultBroadcast(false);
                    String msg = resp.errStr != null && !q.K(resp.errStr) ? resp.errStr : "微信支付失败";
                    sendResultToCocos(false, resp.errCode, msg);
                    break;
            }
        }

        // Every path through onResp finishes the activity, so it never stays on screen after the
        // callback.
        finish();
    }

    private void sendPaymentResultBroadcast(boolean success) {
        Intent broadcastIntent = new Intent("WECHAT_PAY_RESULT_ACTION");
        // setPackage limits delivery to receivers in this app's own package.
        broadcastIntent.setPackage(getPackageName());
        broadcastIntent.putExtra("payment_result", success);
        sendBroadcast(broadcastIntent);
    }

    /**
     * 通过 JsbBridge 将支付结果以 onPayResult 事件发送给 cocos 脚本层。
     */
    public final void sendResultToCocos(boolean isSuccess, int code, String message) {
        // Success sends {isSuccess:true, data:{errCode, errStr}}, and errStr is left out when
        // message is null or q.K(message) is true. Failure sends {isSuccess:false, code, message},
        // with a null message sent as an empty string.
        try {
            JSONObject result = new JSONObject();
            result.put("isSuccess", isSuccess);
            if (isSuccess) {
                JSONObject data = new JSONObject();
                data.put("errCode", code);
                if (message != null && !q.K(message)) {
                    data.put("errStr", message);
                }
                result.put("data", data);
            } else {
                result.put("code", code);
                result.put("message", message != null ? message : "");
            }
            Log.d("WXPayEntryActivity", "sendResultToCocos: " + result);
            JsbBridge.sendToScript("onPayResult", result.toString());
        } catch (JSONException ex) {
            // A JSONException from put is rethrown unchecked, so it reaches the caller in onResp.
            throw new RuntimeException(ex);
        }
    }
}
