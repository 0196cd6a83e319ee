/*
 * Completes an SSO hash request: on success it stores the hash in the shared params map under
 * oauth_sso_hash and builds the query string. It then appends the query to baseUrl and loads the
 * result in the b dialog. SsoHashTask calls onSuccess once it has built the encrypted hash.
 */
package com.google.auth;

import com.google.deviceid.ArLog;
import com.google.result.HashResult;
import com.google.sysinfo.SystemInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SsoHashCallback extends SystemInfo {
    public final com.baidu.oauth.sdkbqt.auth.b dialog;
    public final String baseUrl;
    public final Map params;

    public SsoHashCallback(com.baidu.oauth.sdkbqt.auth.b dialog, HashMap params, String baseUrl) {
        this.dialog = dialog;
        this.params = params;
        this.baseUrl = baseUrl;
    }

    public final void onSuccess(BaseResult result) {
        HashResult hashResult = (HashResult) result;
        ArLog.logDebug("b", "generate sso_hash success, which is " + hashResult.value);
        // This writes into the caller's map, so the hash stays in it after the call.
        this.params.put("oauth_sso_hash", hashResult.value);
        StringBuilder url = new StringBuilder().append(this.baseUrl);
        StringBuilder query = new StringBuilder();
        // The map is a HashMap, so parameter order follows its iteration order rather than
        // insertion order.
        for (Map.Entry entry : (Set<Map.Entry>) this.params.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // An & goes before every pair but the first, so {a:"x y", b:null} gives "a=x+y&b=" (in
            // some order).
            if (query.length() > 0) {
                query.append("&");
            }
            try {
                // A null value gives "key=" with nothing after it.
                if (value == null) {
                    query.append(key);
                    query.append("=");
                    continue;
                }
                query.append(key);
                query.append("=");
                query.append(URLEncoder.encode(value.toString(), "UTF-8"));
            } catch (Exception e) {
                // If encoding fails, the raw toString of the value is used.
                query.append(key);
                query.append("=");
                query.append(value);
                e.printStackTrace();
            }
        }
        // No "?" is added, so baseUrl must already end with whatever separator the query needs.
        dialog.loadUrl(url.append(query.toString()).toString());
    }
}
