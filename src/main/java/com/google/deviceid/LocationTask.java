package com.google.deviceid;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.text.TextUtils;

import com.google.oaid.SystemProperties;
import com.google.openid.OpenIdHolder;
import com.google.openid.OpenIdInfo;

/**
 * Device facts and id-service requests for OaidHelper (kind 1, target the OaidHelper that gets
 * the results).
 */
public final class LocationTask {
    public final int kind;
    public final Object target;

    public LocationTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 3 (target PeriodicRefresher): takes back the stored string and data. That part of the
    // location SDK is not in this build.
    public void onPublicKeyChanged(String storedString, String storedData) {
        throw new UnsupportedOperationException("not part of this build");
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    // "" when the property is unset.
    public String getSystemProperty(String key) {
        return SystemProperties.get(key, "");
    }

    /**
     * Asks the maker's id service on a new thread, since the helpers wait for the service to
     * connect. Makers with no reader in the tree (ZTE, Freeme, SSUI) get no id.
     */
    public void startTask(final Context context, final String manufacturer) {
        final DeviceIdCallback callback = (DeviceIdCallback) target;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("ASUS".equals(manufacturer)) {
                    new OaidServiceHelper(context, 0).requestDeviceId(callback);
                } else if ("HUAWEI".equals(manufacturer)) {
                    new OaidServiceHelper(context, 1).requestDeviceId(callback);
                } else if ("OPPO".equals(manufacturer) || "ONEPLUS".equals(manufacturer)) {
                    // Heytap OpenID service; its connection wakes this thread once connected.
                    OpenIdInfo info = OpenIdHolder.openIdInfo;
                    Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
                    intent.setClassName("com.heytap.openid", "com.heytap.openid.IdentifyService");
                    try {
                        if (context.bindService(intent, (ServiceConnection) info.deviceText, Context.BIND_AUTO_CREATE)) {
                            synchronized (info.messageText) {
                                if (info.extraText == null) {
                                    info.messageText.wait(3000);
                                }
                            }
                            String oaid = info.fetchOpenId(context);
                            callback.onOaidResult(oaid, !TextUtils.isEmpty(oaid));
                        }
                    } catch (Exception e) {
                        ArLog.error("OpenIdHelper", "getOUID", e);
                    }
                } else {
                    ArLog.warn("OaidTool", "no id service reader for " + manufacturer);
                }
            }
        }).start();
    }
}
