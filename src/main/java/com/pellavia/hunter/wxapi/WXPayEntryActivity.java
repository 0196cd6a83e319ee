/*
 * Receives WeChat pay callbacks. onCreate builds and registers the API with the app id from
 * resources, then handleIntent passes the incoming intent to api.handleIntent, which calls back
 * onReq or onResp on this activity. onResp reports a pay response in three ways: a toast, a
 * broadcast of WECHAT_PAY_RESULT_ACTION inside this package with a boolean payment_result, and a
 * JSON message to the Cocos script through sendResultToCocos. It then finishes the activity.
 */
package com.pellavia.hunter.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cocos.lib.JsbBridge;
import com.pellavia.hunter.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate before the first handleIntent call. Later intents from onNewIntent reuse the
     * same instance.
     */
    public IWXAPI api;

    public final void handleIntent(Intent intent) {
        Object outcome;
        IWXAPI wxApi = this.api;
        if (wxApi == null) {
            wxApi = null;
        }
        // The SDK decodes the intent here and calls onReq or onResp synchronously on this handler.
        wxApi.handleIntent(intent, this);
        if (this.api == null) {
            Log.d("WXPayEntryActivity", "initWxApi");
            IWXAPI newApi = WXAPIFactory.createWXAPI(this, getString(R.string.weixin_app_id));
            this.api = newApi;
            newApi.registerApp(getString(R.string.weixin_app_id));
        }
        try {
            outcome = Unit.INSTANCE;
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (failure != null) {
            Log.e("WXPayEntryActivity", "handleIntent error", failure);
        }
    }

    /**
     * Success sends {"isSuccess":true,"data":{"errCode":0}} and adds errStr only when it is
     * non-null and not blank. Failure sends {"isSuccess":false,"code":-2,"message":"..."}, with
     * message set to "" when errStr is null.
     */
    public final void sendResultToCocos(boolean isSuccess, int errCode, String errStr) {
        try {
            JSONObject result = new JSONObject();
            result.put("isSuccess", isSuccess);
            if (isSuccess) {
                JSONObject data = new JSONObject();
                data.put("errCode", errCode);
                if (errStr != null && !StringsKt.isBlank(errStr)) {
                    data.put("errStr", errStr);
                }
                result.put("data", data);
            } else {
                // code carries errCode as given, for example -1 for a null response, or the SDK
                // code for a cancel or a failure.
                result.put("code", errCode);
                result.put("message", errStr != null ? errStr : "");
            }
            Log.d("WXPayEntryActivity", "sendResultToCocos: " + result);
            // The script side receives the result as a string under the event name onPayResult and
            // must parse it as JSON.
            JsbBridge.sendToScript("onPayResult", result.toString());
        } catch (JSONException e) {
            // Rethrown unchecked. onResp does not catch it, so finish() after the send would not
            // run.
            throw new IllegalStateException(e);
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d("WXPayEntryActivity", "initWxApi");
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.weixin_app_id));
        this.api = wxApi;
        wxApi.registerApp(getString(R.string.weixin_app_id));
        // Exceptions while handling the launch intent are printed rather than crashing the
        // activity.
        try {
            handleIntent(getIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this newest callback and not the launch
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onReq(BaseReq baseReq) {
        Log.d("WXPayEntryActivity", "onReq: " + baseReq);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onResp(BaseResp baseResp) {
        // A null response is reported as a failure with code -1 and the activity closes at once.
        if (baseResp == null) {
            Log.w("WXPayEntryActivity", "onResp: resp is null");
            sendResultToCocos(false, -1, "微信支付回调数据为空");
            finish();
            return;
        }
        Log.d("WXPayEntryActivity", "onResp: type=" + baseResp.getType() + ", errCode=" + baseResp.errCode + ", errStr=" + baseResp.errStr);
        // Only responses of type 5 are reported. Any other type goes straight to finish() with no
        // toast, broadcast or script message.
        if (baseResp.getType() == 5) {
            Toast.makeText(this, "支付返回", 0).show();
            // Only -2 and 0 have their own branches, and every other code is treated as a failure.
            switch (baseResp.errCode) {
                case -2:
                    Toast.makeText(this, "支付取消", 0).show();
                    Intent cancelIntent = new Intent("WECHAT_PAY_RESULT_ACTION");
                    // setPackage keeps the broadcast within this app's own receivers.
                    cancelIntent.setPackage(getPackageName());
                    cancelIntent.putExtra("payment_result", false);
                    sendBroadcast(cancelIntent);
                    // A cancel sends its own fixed text and ignores errStr.
                    sendResultToCocos(false, baseResp.errCode, "用户取消支付");
                    break;
                case 0:
                    Toast.makeText(this, "支付成功", 0).show();
                    Intent successIntent = new Intent("WECHAT_PAY_RESULT_ACTION");
                    successIntent.setPackage(getPackageName());
                    successIntent.putExtra("payment_result", true);
                    sendBroadcast(successIntent);
                    // errCode is always 0 here, so the script gets data.errCode 0.
                    sendResultToCocos(true, baseResp.errCode, baseResp.errStr);
                    break;
                default:
                    Toast.makeText(this, "支付失败，错误码: " + baseResp.errCode, 0).show();
                    Intent failureIntent = new Intent("WECHAT_PAY_RESULT_ACTION");
                    failureIntent.setPackage(getPackageName());
                    failureIntent.putExtra("payment_result", false);
                    sendBroadcast(failureIntent);
                    String errStr = baseResp.errStr;
                    // Falls back to the default message when errStr is null or blank.
                    if (errStr != null) {
                        if (StringsKt.isBlank(errStr)) {
                            errStr = null;
                        }
                        if (errStr == null) {
                            errStr = "微信支付失败";
                        }
                    } else {
                        errStr = "微信支付失败";
                    }
                    // For example, errCode -1 with errStr "  " sends code -1 with the default
                    // failure text.
                    sendResultToCocos(false, baseResp.errCode, errStr);
            }
        }
        // This runs for every non-null response, so the activity never stays open after a
        // callback.
        finish();
    }
}
