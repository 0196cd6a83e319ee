/*
 * Runs string-producing callables with a fixed fallback result, and renders certificate arrays as
 * bracketed text that keeps only the less indented lines of each certificate's toString output.
 */
package com.google.apollo;

import com.tencent.gaya.framework.tools.TextUtils;

import java.security.cert.Certificate;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class CertUtil {

    public static final AtomicInteger counter = new AtomicInteger(0);

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static String lastKnown;

    /**
     * The cast also sits inside the try, so a ClassCastException from a non-String result yields
     * "unfounded" just like any exception thrown by call.
     */
    public static String safeCall(Callable callable) {
        try {
            return (String) callable.call();
        } catch (Exception e) {
            return "unfounded";
        }
    }

    public static String formatCertificates(Certificate[] certificates) {
        // A null array gives an empty string, while an empty array gives "[]".
        if (certificates == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder("[");
        for (Certificate certificate : certificates) {
            try {
                // A line is kept only when it is not empty and neither index 8 nor index 9 holds a
                // space; for example "    Version: V3" is kept, while a line with ten leading
                // spaces is dropped.
                for (String line : certificate.toString().split("\n")) {
                    // skip deeply indented detail lines
                    if (!TextUtils.isEmpty(line) && line.lastIndexOf(' ', 9) < 8) {
                        builder.append(line);
                        builder.append("\n");
                    }
                }
                // If toString throws partway through a certificate, the lines already appended
                // stay in the output and no semicolon follows them.
                builder.append(";");
            } catch (Exception e) {
            }
        }
        return builder.append("]").toString();
    }
}
