/*
 * Looks up the OAID through a vendor content provider chosen by kind. Kind 1 calls the Nubia
 * provider's getOAID method and reads the answer from a Bundle. Any other kind queries the vivo
 * provider and reads its value column. Every failure, from a missing provider to a thrown
 * exception, ends in null.
 */
package com.google.deviceid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Reads the OAID from a maker's id content provider: kind 1 Nubia, kind 2 vivo. null when the
 * provider is missing or gives no id.
 */
public final class VendorOaidClient {
    public final Context context;
    public final int kind;

    public VendorOaidClient(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public String queryOaid() {
        try {
            if (kind == 1) {
                ContentProviderClient client = context.getContentResolver()
                        .acquireContentProviderClient(Uri.parse("content://cn.nubia.identity/identity"));
                if (client == null) {
                    return null;
                }
                Bundle bundle;
                try {
                    bundle = client.call("getOAID", null, null);
                } finally {
                    // The client is closed even when call throws; the exception then reaches the
                    // outer catch, which returns null.
                    client.close();
                }
                // Code 0 means the id was given.
                return bundle != null && bundle.getInt("code", -1) == 0 ? bundle.getString("id") : null;
            }
            Cursor cursor = context.getContentResolver().query(
                    Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                int column = cursor.getColumnIndex("value");
                // An empty cursor, or one without a value column, gives null.
                return cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            ArLog.error("VendorOaidClient", "queryOaid", e);
            return null;
        }
    }
}
