/*
 * Kotlin zero-argument function object that yields the app's channel string. The first invoke
 * reads the installed APK, looks first for an entry in the APK signing block and then, if that
 * gives an empty string, in the zip comment. It stores the result in AlipayUtils.cachedOaid. Later
 * calls reuse that cached value while it stays set. An empty channel is replaced by AppGlobals.tag
 * on return. Both readers print progress and swallow their own errors, returning an empty string
 * on failure.
 */
package com.google.gamesdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import com.google.ad.AlipayUtils;
import com.google.ad.CashierUtils;
import com.google.appcore.AppGlobals;
import com.google.apk.ApkException;
import com.google.sysinfo.SystemInfo;

public final class ChannelReader extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {

    /**
     * Shared instance, so callers need not create their own.
     */
    public static final ChannelReader INSTANCE = new ChannelReader();

    @Override
    public final String invoke() {
        final Context context = AppGlobals.application;

        // The cache is filled only when it is null; an empty result is also stored, so later calls
        // do not read the APK again.
        if (AlipayUtils.cachedOaid == null) {
            String channel = getChannelByV2(context);

            if (channel.length() == 0) {
                channel = getChannelByV1(context);
            }

            AlipayUtils.cachedOaid = channel;
        }

        final String channel = AlipayUtils.cachedOaid;
        final CharSequence s = channel;

        // Returns AppGlobals.tag when the cached channel is empty, otherwise the channel itself.
        return (s.length() == 0 ? 1 : 0) != 0 ? AppGlobals.tag : channel;
    }

    // Reads the channel from the id-value pairs of the APK signing block.
    private static String getChannelByV2(final Context context) {
        // The APK path comes from ApplicationInfo.sourceDir; an exception or missing info leaves
        // it null.
        String sourceDir;
        try {
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                sourceDir = applicationInfo.sourceDir;
            } else {
                sourceDir = null;
            }
        } catch (final Throwable e) {
            e.printStackTrace();
            sourceDir = null;
        }

        final File apk = new File(sourceDir);
        System.out.println("try to read channel info from apk : " + apk.getAbsolutePath());

        String channel;
        // Each nested existence check sets its own result to null when it fails, so every failure
        // ends in an empty channel.
        if (apk.exists() && apk.isFile()) {
            byte[] bytes;
            if (apk.exists() && apk.isFile()) {
                ByteBuffer buffer;
                if (apk.exists() && apk.isFile()) {
                    Map idValues;
                    if (apk.exists() && apk.isFile()) {
                        try {
                            // An I/O error and an ApkException both leave no id-value map, and the second
                            // is logged as a missing signature block.
                            idValues = SystemInfo.parseIdValuePairs(SystemInfo.findSigningBlock(apk));
                        } catch (final IOException e) {
                            e.printStackTrace();
                            idValues = null;
                        } catch (final ApkException e) {
                            System.out.println("APK : " + apk.getAbsolutePath() + " not have apk signature block");
                            idValues = null;
                        }
                    } else {
                        idValues = null;
                    }
                    System.out.println("getByteBufferValueById , destApk " + apk.getAbsolutePath()
                            + " IdValueMap = " + idValues);
                    if (idValues != null) {
                        // The value is looked up under a fixed id; if that id is absent, buffer is
                        // null and the channel becomes "".
                        buffer = (ByteBuffer) idValues.get(-2012129793);
                    } else {
                        buffer = null;
                    }
                } else {
                    buffer = null;
                }
                System.out.println("getByteValueById , id = -2012129793 , value = " + buffer);
                if (buffer != null) {
                    // Copies only the bytes from position to limit, shifted by arrayOffset, so a
                    // buffer that views part of a larger array yields just its own bytes; for
                    // example, arrayOffset 10, position 0 and limit 5 copy array indices 10 to 14.
                    bytes = Arrays.copyOfRange(buffer.array(), buffer.position() + buffer.arrayOffset(),
                            buffer.limit() + buffer.arrayOffset());
                } else {
                    bytes = null;
                }
            } else {
                bytes = null;
            }
            try {
                if (bytes != null && bytes.length > 0) {
                    // Trimming means a value of only whitespace becomes "", and invoke then falls
                    // back to the zip-comment reader.
                    channel = new String(bytes, "UTF-8").trim();
                } else {
                    channel = "";
                }
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
                channel = "";
            }
        } else {
            channel = "";
        }

        Log.i("ChannelReaderUtil", "getChannelByV2 , channel = " + channel);
        return channel;
    }

    // Reads the channel from the zip comment of the APK.
    private static String getChannelByV1(final Context context) {
        String sourceDir = null;
        try {
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                sourceDir = applicationInfo.sourceDir;
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }

        final File apk = new File(sourceDir);
        String channel = "";
        try {
            // Any exception from reading the zip comment leaves the channel as the initial empty
            // string.
            channel = CashierUtils.readChannel(apk);
        } catch (final Exception e) {
            System.out.println("APK : " + apk.getAbsolutePath() + " not have channel info from Zip Comment");
        }

        Log.i("ChannelReaderUtil", "getChannelByV1 , channel = " + channel);
        return channel;
    }

    public ChannelReader() {
        // The arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }

}
