/*
 * Builds the encrypted SSO hash in two steps. doInBackground reads the server time, in seconds,
 * from the Date header of the URL passed as the first argument. onPostExecute packs that time and
 * the app identity from AuthInfoHolder into JSON. It encrypts the JSON with a key and IV taken
 * from an MD5 of the salted app key, Base64-encodes it, and hands it with code 0 to the
 * SsoHashCallback held in the listener's primary field.
 */
package com.google.auth;

import android.os.AsyncTask;

import com.google.account.AccountReader;
import com.google.ad.AdUtils;
import com.google.codec.Base64Codec;
import com.google.crypto.StringCipher;
import com.google.deviceid.ArLog;
import com.google.location.LocationBridgeAdapter;
import com.google.result.HashResult;

import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class SsoHashTask extends AsyncTask {
    public final LocationBridgeAdapter listener;

    public SsoHashTask(LocationBridgeAdapter listener) {
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] obj) {
        Long date;
        try {
            URLConnection connection= new URL(((String[]) obj)[0]).openConnection();
            connection.setConnectTimeout(3000);
            connection.connect();
            // getDate is in milliseconds, so 1700000000123 becomes 1700000000; a missing Date
            // header makes getDate return 0.
            date = connection.getDate() / 1000L;
        } catch (Exception e) {
            ArLog.logError(e);
            // Any connection failure gives timestamp 0, and the hash is still built.
            date = 0L;
        }
        return date;
    }

    @Override
    public final void onPostExecute(Object date) {
        Long seconds = (Long) date;
        LocationBridgeAdapter adapter = listener;
        // A null listener skips all the work, so nothing is delivered.
        if (adapter != null) {
            HashResult result  = new HashResult();
            // AuthInfoHolder must already hold an AuthInfo, or the reads of its fields below
            // throw.
            AuthInfo authInfo = AuthInfoHolder.getAuthInfo();
            JSONObject object = new JSONObject();
            try {
                object.put("type", "native");
                object.put("timestamp", seconds);
                object.put("host_api_key", authInfo.appKey);
                object.put("host_pkgname", authInfo.packageName);
                object.put("host_key_hash", authInfo.keyHash);
                object.put("bduss_sign",
                        AdUtils.md5Hex(new AccountReader(19).read(authInfo.getContext()).getBytes()));
                object.put("pkgname", authInfo.packageName);
                object.put("key_hash", authInfo.keyHash);
                object.put("app_id", authInfo.appKey);
            } catch (JSONException e) {
                // A JSON failure is logged, and the object encrypted below keeps only the fields
                // put before it.
                ArLog.logError(e);
            }
            // Key and IV are derived from a salted hash of the app key.
            String digest = AdUtils.md5Hex(("<salt-prefix>" + authInfo.appKey + "<salt-suffix>").getBytes());
            // The hex digest has 32 chars: chars 0 to 15 form the key, and chars 16 to 31,
            // reversed, form the IV.
            String key = digest.substring(0, 16);
            String iv = new StringBuffer(digest.substring(digest.length() - 16, digest.length())).reverse().toString();
            String encrypted;
            try {
                encrypted = Base64Codec.encode(new StringCipher(1).encrypt(object.toString(), key, iv));
            } catch (Exception e) {
                ArLog.logError(e);
                // If encryption fails, an empty string is sent, still with code 0.
                encrypted = "";
            }
            result.value = encrypted;
            result.code = 0;
            ((SsoHashCallback) adapter.primary).onSuccess(result);
        }
    }
}
