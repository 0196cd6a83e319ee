package com.google.ad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SystemPropUtils {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * The key hash of a package: the MD5 hex of its first signature, "" when it has none or is
     * not installed.
     */
    public static String getKeyHash(Context context, String packageName) {
        try {
            Signature[] sigs = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (sigs != null && sigs.length > 0) {
                return AdUtils.md5Hex(sigs[0].toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
