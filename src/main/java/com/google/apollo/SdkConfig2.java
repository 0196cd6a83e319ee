/*
 * Gathers SDK settings for one biz context: the privacy flag, the version name, the API key and
 * the statistics id. Each getter reads BizOptions first and falls back to meta data read through
 * SDKFunc, or to stored share files. The version name, API key and id are cached in instance
 * fields after a successful lookup. getSuid also moves a legacy stored id into the current store.
 */
package com.google.apollo;

import android.content.Context;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.tools.SDKAndroidTools;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.SDKFunc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.internal.DuidProvider;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.tools.TextUtils;

public final class SdkConfig2 {

    public static String resolution;
    public static String cachedToken;

    public final SDKContext sdkContext;
    public final DuidProvider duidProvider;

    public final int bizId;
    public final BizOptions bizOptions;
    public final Context context;

    public int windowWidth = -1;

    public int windowHeight = -1;

    public static float density = -1;

    public ResultCallback listener;
    public String appVersion;
    public String suid;
    public String apiKey;
    public String appName;
    public int[] windowSize;
    public String appPackage;
    public String versionName = null;
    public String versionCode = null;
    public String buildType = null;
    public String flavor = null;
    public int glesVersion = -1;

    /**
     * Reads the biz id, the Android context and the options once from the given SDKContext. Each
     * instance creates its own DuidProvider.
     */
    public SdkConfig2(SDKContext sdkContext) {
        this.duidProvider = new DuidProvider();
        this.sdkContext = sdkContext;
        this.bizId = sdkContext.getBizId();
        this.context = sdkContext.getContext();
        this.bizOptions = sdkContext.getOptions();
    }

    /**
     * 获取隐私协议开启设置
     *
     * @return 返回是否开启
     */
    public final boolean isPrivacyPolicyEnabled() {
        return bizOptions.getBoolValue(SDKOptions.GlobalOptions.Attribute.PRIVACY_POLICY);
    }

    /**
     * 获取isp输入的版本名
     *
     * @return 返回版本名
     */
    public final String getVersionName() {
        // The cached value is returned only when it is non-empty, so an empty result triggers a
        // fresh lookup on the next call.
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        versionName = bizOptions.getStringValue(SDKInfo.Options.Attribute.VERSION_NAME);

        // Fallback when the options hold no version. The meta data key gets an underscore and the
        // biz id as a suffix for any biz other than 0, so biz 5 reads "TMOSDK_Version_Name_5".
        if (TextUtils.isEmpty(versionName)) {
            String ispSetMinVersionName = bizOptions.getStringValue(BizOptions.Attribute.MIN_SDK_VERSION, "1.0.0");

            SDKFunc sdkFunc = sdkContext.getComponent(SDKFunc.class);
            String key = bizId == 0 ? "TMOSDK_Version_Name" : "TMOSDK_Version_Name_" + bizId;
            versionName = sdkFunc.readMetaData(key);

            // Compares the read version against the configured minimum, which defaults to "1.0.0".
            // When it is lower, a warning is only logged and the read value is still returned.
            if (SDKAndroidTools.ApiLevelUtil.compareLowThanTarget(versionName, ispSetMinVersionName, 3)) {
                Log.w("SDK.FDA.INFO", "当前版本[" + versionName + "]低于最低版本[" + ispSetMinVersionName + "]的限制，请及时更新版本");
            }
        }
        return versionName;
    }

    /**
     * 获取Apikey
     *
     * @return 返回ApiKey
     */
    public final String getApiKey() {
        final String keyInBizOpts = bizOptions.getStringValue(SDKOptions.GlobalOptions.Attribute.API_KEY);
        // A non-empty option value that differs from the cached key wins on every call and is not
        // cached, so a changed option takes effect at once.
        if (!TextUtils.isEmpty(keyInBizOpts) && !keyInBizOpts.equals(apiKey)) {
            return keyInBizOpts;
        }

        // Otherwise the meta data value is read once and kept. A null result leaves apiKey null,
        // so the read is repeated on the next call.
        if (apiKey == null) {
            apiKey = sdkContext.getComponent(SDKFunc.class).readMetaData("TencentMapSDK");
        }
        return apiKey;
    }

    /**
     * 获取用于统计的唯一ID
     *
     * @return 返回唯一ID
     */
    public final String getSuid() {
        // With the privacy policy disabled, no id is read or created and nothing is cached, so
        // enabling the policy later still leads to a lookup.
        if (!isPrivacyPolicyEnabled()) {
            return "";
        }
        if (suid == null) {
            SDKFileFinder fileFinder = sdkContext.getComponent(SDKFileFinder.class);

            final String txlbsSuidXML = "txlbs_suid";
            FileSharePrefer oldSuidPrefer = fileFinder.getFileSharePrefer(txlbsSuidXML);
            FileSharePrefer suidPrefer = fileFinder.getFileSharePrefer("tmosdk_infos");

            // 尝试找回旧的ID
            String oldSavedSuid = oldSuidPrefer.getShareValue("txlbs_key_suid");

            // A legacy id takes priority. It is copied to the current store under key_suid and the
            // legacy share is deleted, so later calls skip this branch.
            if (!TextUtils.isEmpty(oldSavedSuid)) {
                suid = oldSavedSuid;
                // 旧数据存在，直接将值迁移
                suidPrefer.saveShareValue("key_suid", oldSavedSuid);
                oldSuidPrefer.deleteShare(context);
                return suid;
            }

            // With no legacy value, use the stored id. When that is empty, generate a uuid and
            // save it so later lookups return the same id.
            suid = suidPrefer.getShareValue("key_suid");
            if (TextUtils.isEmpty(suid)) {
                suid = sdkContext.getComponent(SDKFunc.class).uuid();
                suidPrefer.saveShareValue("key_suid", suid);
            }
        }
        return suid;
    }
}
