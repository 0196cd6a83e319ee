package com.google.openidsdk;

import android.content.Context;
import android.database.Cursor;

/**
 * Client of the Meizu open id content provider (com.meizu.flyme.openidsdk), holding the cached
 * OAID.
 */
public final class OpenIdClient {
    private static final OpenIdClient INSTANCE = new OpenIdClient();
    public final OpenIdCache cache = new OpenIdCache("oaid");
    private Boolean supported;

    public static OpenIdClient getInstance() {
        return INSTANCE;
    }

    // Whether the provider is on the device; asked once unless force is set.
    public boolean isSupported(Context context, boolean force) {
        if (supported == null || force) {
            supported = context.getPackageManager().resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null;
        }
        return supported;
    }

    // Drops the remembered support answer, so the provider is asked again.
    public void refresh(Context context) {
        supported = null;
    }

    // Reads the "value", "code" and "expired" columns of the first row.
    public static OpenIdResult parse(Cursor cursor) {
        OpenIdResult result = new OpenIdResult();
        if (cursor.moveToFirst()) {
            int value = cursor.getColumnIndex("value");
            int code = cursor.getColumnIndex("code");
            int expired = cursor.getColumnIndex("expired");
            result.value = value < 0 ? null : cursor.getString(value);
            result.code = code < 0 ? 0 : cursor.getInt(code);
            result.expiresAt = expired < 0 ? 0 : cursor.getLong(expired);
        }
        return result;
    }
}
