/*
 * Answers ContentProvider.call the way a phone's identity service does. The method name getOAID
 * gets code 0 and any other name gets -1, and either way the bundle's "id" carries the static
 * oaid. The other provider operations do nothing and return null or 0.
 */
package com.quadazo.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/** The identity service of a nubia phone, as the host sets the device up: getOAID answers the device's OAID. */
public class NubiaIdentity extends ContentProvider {
    /**
     * Shared by every instance and null until the host sets it, in which case the answer's id is
     * null too.
     */
    static String oaid;

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle answer = new Bundle();
        answer.putInt("code", "getOAID".equals(method) ? 0 : -1);
        answer.putString("id", oaid);
        return answer;
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
