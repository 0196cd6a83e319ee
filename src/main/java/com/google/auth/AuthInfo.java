/*
 * Gathers the identity of the host app for authorization: app key, redirect URL, the fixed scope
 * "basic", package name, secret and a key hash. The constructor rejects a null context, key or url
 * through checkNotNull before storing anything. It then works out keyHash in one of two ways. With
 * isSignature set, it is the MD5 hex of the first signing certificate read from PackageManager.
 * Otherwise it comes from SystemPropUtils.getKeyHash. The SSO hash task reads appKey, packageName,
 * keyHash and the context from an instance held by AuthInfoHolder.
 */
package com.google.auth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.google.ad.AdUtils;
import com.google.ad.SystemPropUtils;
import com.google.deviceid.ArLog;

/**
 * 该类用于封装认证客户端的必要信息，内容有：
 * <ul>
 *      <li>应用的appKey</li>
 *      <li>应用的包名</li>
 *      <li>应用的签名信息</li>
 *      <li>redirectUrl：应用回调页</li>
 *      <li>scope：授权范围</li>
 * </ul>
 *
 */
public final class AuthInfo {

    public final Context context;

    /**
     * 应用的appKey
     */
    public String appKey = "";

    /**
     * 回调URL
     */
    public String redirectUrl = "";

    /**
     * 应用申请的权限域
     */
    public String scope = "";

    /**
     * 第三方应用的包名
     */
    public String packageName = "";

    /**
     * 第三方应用绑定的签名Hash信息
     */
    public String keyHash = "";

    /**
     * @see ResIdProvider
     */
    public ResIdProvider provider;

    /**
     * 第三方应用设置的Secret
     */
    public String secret = "";

    /**
     * 是否采用Signature模式验证签名，默认是false
     */
    public boolean isSignature = false;

    /**
     * 创建AuthInfo实例
     * @param context
     *      上下文
     * @param key
     *      应用的appKey
     * @param url
     *      回调url
     * @param isSignature
     *      是否直接从应用签名计算签名Hash
     * @param secret
     *      第三方传入的secret
     */
    public AuthInfo(Context context,
                    String key,
                    String url,
                    boolean isSignature,
                    String secret) {
        SystemPropUtils.checkNotNull(context, "AuthInfo Constructor params context is null");
        SystemPropUtils.checkNotNull(key, "AuthInfo Constructor params appKey is null");
        SystemPropUtils.checkNotNull(url, "AuthInfo Constructor params redirectUrl is null");
        // Holding the application context rather than the caller's keeps the instance from tying a
        // shorter-lived component, such as an Activity, to its own lifetime.
        this.context = context.getApplicationContext();
        this.appKey = key;
        this.redirectUrl = url;
        this.scope = "basic";
        this.packageName = context.getPackageName();
        // Secret is not checked, so it may be null.
        this.secret = secret;
        this.isSignature = isSignature;
        if (this.isSignature) {
            String tmp = "";
            String packageName = this.packageName;
            // An empty package name skips the lookup and leaves keyHash as "".
            if (!TextUtils.isEmpty(packageName)) {
                try {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    Signature[] sigs = packageInfo.signatures;
                    // Only the first signature is hashed, and an empty array leaves keyHash as "".
                    if (sigs.length > 0) {
                        tmp = AdUtils.md5Hex(sigs[0].toByteArray());
                    }
                } catch (Throwable e) {
                    // Any failure in the lookup or hashing is logged, and keyHash keeps the empty
                    // string.
                    ArLog.logError(e);
                }
            }
            this.keyHash = tmp;
        } else {
            this.keyHash = SystemPropUtils.getKeyHash(context, this.packageName);
        }
    }

    /**
     * @see ResIdProvider
     * @return 设置的provider
     */
    public final ResIdProvider getProvider() {
        // The constructor never sets provider, so this returns null until a caller assigns the
        // field.
        return provider;
    }

    public Context getContext() {
        return context;
    }
}
