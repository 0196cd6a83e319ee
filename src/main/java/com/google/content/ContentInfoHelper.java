/*
 * Static pass-throughs: five each forward one value to a ContentInfo.Builder setter, and
 * applyMimeTypes calls setOnReceiveContentListener on a View with the given MIME types and a null
 * listener. None adds checks or defaults of its own.
 */
package com.google.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

public abstract class ContentInfoHelper {

    public static void applyFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void applySource(ContentInfo.Builder builder, int i) {
        builder.setSource(i);
    }

    public static void applyClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void applyExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void applyMimeTypes(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
