/*
 * Static helpers with no shared mutable state, grouped loosely. PEM text is parsed into an
 * in-memory key store, and that store can be handed to b to get the single X.509 trust manager
 * built from it. f and j convert between base-64 bytes and raw bytes using lookup tables held in
 * another class; l wraps j as a string, and e uses l to encode a 16-byte fallback identifier. The
 * remaining methods read a compiled manifest, probe system properties and files, keep a per-key
 * counter, and provide small array, scaling and exception utilities.
 */
package com.google.C0;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.m.q0.g;
import com.alipay.sdk.m.y.m;
import com.google.sysinfo.ManifestPermission;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Random;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.xmlpull.v1.XmlPullParserException;

public abstract class d {
    public static final int[] a = {0, 8, 10, 33, 65535, 50594049, 268435455, Integer.MAX_VALUE};

    /**
     * Initialises the platform's default trust manager factory with the given store, so only its
     * certificates are trusted. Throws IllegalStateException unless the factory yields exactly one
     * manager and it is an X509TrustManager.
     */
    public static X509TrustManager b(KeyStore store) throws KeyStoreException, NoSuchAlgorithmException {
        String defAlg = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory trustManager = TrustManagerFactory.getInstance(defAlg);
        trustManager.init(store);
        TrustManager[] tms = trustManager.getTrustManagers();
        if (tms.length != 1 || !(tms[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(tms));
        }
        return (X509TrustManager) tms[0];
    }

    /**
     * Scans the stream line by line and concatenates the base-64 lines between each BEGIN and END
     * CERTIFICATE marker. Each block is decoded as one X.509 certificate and stored under the
     * aliases "0", "1", "2" and so on, in order. Text outside the markers is ignored. A block with
     * no END line before end of stream is dropped. The reader, and with it the stream, is closed
     * only when parsing succeeds.
     */
    public static KeyStore a(InputStream cerIn) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading from null gives an empty, usable store that has no file behind it.
        keyStore.load(null);
        BufferedReader br = new BufferedReader(new InputStreamReader(cerIn));
        int count = 0;
        String line;
        while ((line = br.readLine()) != null) {
            if (line.contains("BEGIN CERTIFICATE")) {
                StringBuilder b64 = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    if (line.contains("END CERTIFICATE")) {
                        byte[] certBytes = Base64.decode(b64.toString(), Base64.DEFAULT);
                        CertificateFactory certificateF = CertificateFactory.getInstance("X.509");
                        InputStream in = new ByteArrayInputStream(certBytes);
                        Certificate cert = certificateF.generateCertificate(in);
                        keyStore.setCertificateEntry(Integer.toString(count++), cert);
                        break;
                    }
                    b64.append(line);
                }
            }
        }
        br.close();
        // Input with no complete certificate block is rejected rather than producing an empty
        // store.
        if (count == 0) {
            throw new IllegalArgumentException("No CERTIFICATE found");
        }
        return keyStore;
    }

    /**
     * Reads the kernel qemu flag through the hidden SystemProperties.get by reflection, because
     * that class is not public API. Returns "0" when the property is absent or reflection fails.
     */
    public static String o() {
        String qemuProperty = "0";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method proMethod = clazz.getMethod("get", String.class, String.class);
            qemuProperty = (String) proMethod.invoke(null, "ro.kernel.qemu", "0");
        } catch (Exception e) {
            // property not readable; keep the default
        }
        return qemuProperty;
    }

    /**
     * Walks the binary manifest of the asset set identified by cookie and fills a new info object.
     * It records the package name, one entry per uses-permission variant, the last application tag
     * seen, each activity or alias, and each service. Missing integer attributes fall back to the
     * defaults given: Integer.MAX_VALUE for maxSdkVersion and 0 for the flags.
     */
    public static com.google.i3.d p(int cookie, Context context) throws IOException, XmlPullParserException {
        com.google.i3.d info = new com.google.i3.d();
        try (XmlResourceParser p = context.getAssets().openXmlResourceParser(cookie, "AndroidManifest.xml")) {
            do {
                int event = p.getEventType();
                // 2 = START_TAG
                if (event == 2) {
                    String tag = p.getName();
                    if (TextUtils.equals("manifest", tag)) {
                        info.a = p.getAttributeValue(null, "package");
                    }
                    if (TextUtils.equals("uses-sdk", tag)) {
                        p.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minSdkVersion", 0);
                    }
                    if (TextUtils.equals("uses-permission", tag) || TextUtils.equals("uses-permission-sdk-23", tag) || TextUtils.equals("uses-permission-sdk-m", tag)) {
                        ManifestPermission bp = new ManifestPermission();
                        bp.name = p.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        bp.maxSdkVersion = p.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxSdkVersion", Integer.MAX_VALUE);
                        bp.usesPermissionFlags = p.getAttributeIntValue("http://schemas.android.com/apk/res/android", "usesPermissionFlags", 0);
                        info.b.add(bp);
                    }
                    if (TextUtils.equals("application", tag)) {
                        com.google.L0.a_2 attr = new com.google.L0.a_2();
                        attr.a = p.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        attr.b = p.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "requestLegacyExternalStorage", false);
                        info.c = attr;
                    }
                    if (TextUtils.equals("activity", tag) || TextUtils.equals("activity-alias", tag)) {
                        com.google.i3.a_2 attr2 = new com.google.i3.a_2();
                        p.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        attr2.a = p.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "supportsPictureInPicture", false);
                        info.d.add(attr2);
                    }
                    if (TextUtils.equals("service", tag)) {
                        com.google.i3.c_2 attr3 = new com.google.i3.c_2();
                        attr3.a = p.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        attr3.b = p.getAttributeValue("http://schemas.android.com/apk/res/android", "permission");
                        info.e.add(attr3);
                    }
                }
                // 1 = END_DOCUMENT
            } while (p.next() != 1);
        }
        return info;
    }

    /**
     * Decodes base-64 bytes through a table in which values of 0 and above are 6-bit digits, -2
     * marks padding, -1 marks a skipped byte, and any other negative value is invalid. The buffer
     * is sized length*3/4 and then trimmed to the bytes actually written. For example, 8 input
     * bytes ending in "==" allocate 6 bytes and return 4.
     */
    public static byte[] f(byte[] data) {
        int length = data.length;
        int outLen = (length * 3) / 4;
        byte[] out = new byte[outLen];
        int[] decodeTable = com.google.F0.a_2.c;
        int end = length;
        int stateDecode = 0;
        int outBuffPosn = 0;
        int decodeIndex = 0;
        int encVal = 0;
        boolean valid = true;
        // stateDecode counts the characters of the current quantum; 4 and 5 mean padding has been seen
        decode:
        while (decodeIndex < end) {
            if (stateDecode == 0) {
                // fast path: whole quanta of four valid characters
                while (decodeIndex + 4 <= end) {
                    // Any negative table entry makes the OR negative, which drops to the
                    // byte-by-byte path. Digits 19, 22, 5 and 46 combine to 0x4D616E, giving the
                    // bytes 0x4D, 0x61 and 0x6E.
                    encVal = (decodeTable[data[decodeIndex] & 255] << 18) | (decodeTable[data[decodeIndex + 1] & 255] << 12) | (decodeTable[data[decodeIndex + 2] & 255] << 6) | decodeTable[data[decodeIndex + 3] & 255];
                    if (encVal < 0) {
                        break;
                    }
                    out[outBuffPosn + 2] = (byte) (encVal);
                    out[outBuffPosn + 1] = (byte) (encVal >> 8);
                    out[outBuffPosn] = (byte) (encVal >> 16);
                    outBuffPosn += 3;
                    decodeIndex += 4;
                }
                if (decodeIndex >= end) {
                    break;
                }
            }
            int x = decodeTable[data[decodeIndex] & 255];
            decodeIndex++;
            if (stateDecode == 0) {
                if (x >= 0) {
                    encVal = x;
                    stateDecode++;
                } else if (x != -1) {
                    valid = false;
                    break decode;
                }
            } else if (stateDecode == 1) {
                if (x >= 0) {
                    encVal = (encVal << 6) | x;
                    stateDecode++;
                } else if (x != -1) {
                    valid = false;
                    break decode;
                }
            } else if (stateDecode == 2) {
                if (x >= 0) {
                    encVal = (encVal << 6) | x;
                    stateDecode++;
                } else if (x == -2) {
                    // Two digits plus padding hold 12 bits, and the top 8 of them form one byte.
                    // State 4 then expects a second padding character.
                    out[outBuffPosn] = (byte) (encVal >> 4);
                    stateDecode = 4;
                    outBuffPosn++;
                } else if (x != -1) {
                    valid = false;
                    break decode;
                }
            } else if (stateDecode == 3) {
                if (x >= 0) {
                    int encVal3 = (encVal << 6) | x;
                    out[outBuffPosn + 2] = (byte) (encVal3);
                    out[outBuffPosn + 1] = (byte) (encVal3 >> 8);
                    out[outBuffPosn] = (byte) (encVal3 >> 16);
                    outBuffPosn += 3;
                    stateDecode = 0;
                    encVal = encVal3;
                } else if (x == -2) {
                    // Three digits hold 18 bits: bits 17 to 10 and 9 to 2 form two bytes, and the
                    // last 2 bits are discarded.
                    out[outBuffPosn + 1] = (byte) (encVal >> 2);
                    out[outBuffPosn] = (byte) (encVal >> 10);
                    outBuffPosn += 2;
                    stateDecode = 5;
                } else if (x != -1) {
                    valid = false;
                    break decode;
                }
            } else if (stateDecode == 4) {
                if (x == -2) {
                    stateDecode++;
                } else if (x != -1) {
                    valid = false;
                    break decode;
                }
            } else if (stateDecode == 5) {
                if (x != -1) {
                    valid = false;
                    break decode;
                }
            }
        }
        if (valid) {
            // Ending after one digit, or after only one padding character following two digits, is
            // invalid. Unpadded tails of two or three digits are accepted and flushed the same way
            // as padded ones.
            if (stateDecode == 1 || stateDecode == 4) {
                valid = false;
            } else if (stateDecode == 2) {
                out[outBuffPosn] = (byte) (encVal >> 4);
                outBuffPosn++;
            } else if (stateDecode == 3) {
                out[outBuffPosn] = (byte) (encVal >> 10);
                out[outBuffPosn + 1] = (byte) (encVal >> 2);
                outBuffPosn += 2;
            }
        }
        if (!valid) {
            throw new IllegalArgumentException("bad base-64");
        }
        if (outBuffPosn != outLen) {
            byte[] trimmed = new byte[outBuffPosn];
            System.arraycopy(out, 0, trimmed, 0, outBuffPosn);
            return trimmed;
        }
        return out;
    }

    /**
     * Encodes raw bytes as padded base-64 using the alphabet table. The output holds four
     * characters per full 3-byte group, plus four more for a 1- or 2-byte tail. For example, 5
     * input bytes give 8 output bytes.
     */
    public static byte[] j(byte[] raw) {
        byte[] alphabet = com.google.F0.a_2.d;
        int encLen = raw.length / 3 * 4;
        byte[] out = new byte[((raw.length % 3) > 0 ? encLen + 4 : encLen)];
        int end = raw.length;
        // starts below zero, so no line breaks are ever inserted
        int charsPerLine = -1;
        int inPos = 0;
        int outBuffPosn = 0;
        while (inPos + 3 <= end) {
            int bits = ((raw[inPos] & 255) << 16) | ((raw[inPos + 1] & 255) << 8);
            inPos += 2;
            int next = inPos + 1;
            int triple = bits | (raw[inPos] & 255);
            out[outBuffPosn] = alphabet[(triple >> 18) & 63];
            out[outBuffPosn + 1] = alphabet[(triple >> 12) & 63];
            out[outBuffPosn + 2] = alphabet[(triple >> 6) & 63];
            out[outBuffPosn + 3] = alphabet[triple & 63];
            outBuffPosn += 4;
            charsPerLine--;
            if (charsPerLine == 0) {
                out[outBuffPosn] = 10;
                charsPerLine = 19;
                outBuffPosn++;
            }
            inPos = next;
        }
        // A single leftover byte is shifted left 4 into 12 bits, giving two characters followed by
        // two '=' characters (61).
        if (inPos == end - 1) {
            int single = (raw[inPos] & 255) << 4;
            int outBuffPosn2 = outBuffPosn + 1;
            out[outBuffPosn] = alphabet[(single >> 6) & 63];
            int outBuffPosn3 = outBuffPosn2 + 1;
            out[outBuffPosn2] = alphabet[single & 63];
            out[outBuffPosn3] = 61;
            out[outBuffPosn3 + 1] = 61;
        } else if (inPos == end - 2) {
            int pair = ((raw[inPos] & 255) << 10) | ((raw[inPos + 1] & 255) << 2);
            int outBuffPosn4 = outBuffPosn + 1;
            out[outBuffPosn] = alphabet[(pair >> 12) & 63];
            int outBuffPosn5 = outBuffPosn4 + 1;
            out[outBuffPosn4] = alphabet[(pair >> 6) & 63];
            out[outBuffPosn5] = alphabet[pair & 63];
            out[outBuffPosn5 + 1] = 61;
        }
        return out;
    }

    /**
     * US-ASCII is a charset every Java platform must support, so the AssertionError is not
     * expected in practice.
     */
    public static String l(byte[] raw) {
        try {
            return new String(j(raw), "US-ASCII");
        } catch (UnsupportedEncodingException ex) {
            throw new AssertionError(ex);
        }
    }

    /**
     * Tries two system properties and then a reflective static call, each only when f.b(null)
     * returns true. If f.b reports the result, then 16 bytes are built from the first four bytes
     * of c.a applied to seconds, nanoTime and two random ints. Those bytes are encoded by l into
     * 24 characters, ending in "==".
     */
    public static String e() {
        String rawDeviceId = null;
        if (com.alipay.sdk.m.q0.f.b(null)) {
            rawDeviceId = g.a("ro.aliyun.clouduuid", "");
            if (TextUtils.isEmpty(rawDeviceId)) {
                rawDeviceId = g.a("ro.sys.aliyun.clouduuid", "");
            }
            if (TextUtils.isEmpty(rawDeviceId)) {
                rawDeviceId = "";
                try {
                    rawDeviceId = (String) Class.forName("com.yunos.baseservice.clouduuid.CloudUUID").getMethod("getCloudUUID").invoke(null);
                } catch (Exception e) {
                    // cloud uuid service not present
                }
            }
        }
        if (com.alipay.sdk.m.q0.f.b(rawDeviceId)) {
            // no system id: build one from time and random values
            int timestamp = (int) (System.currentTimeMillis() / 1000);
            int nanotime = (int) System.nanoTime();
            int rand1 = new Random().nextInt();
            int rand2 = new Random().nextInt();
            byte[] part1 = com.alipay.sdk.m.q0.c.a(timestamp);
            byte[] part2 = com.alipay.sdk.m.q0.c.a(nanotime);
            byte[] part3 = com.alipay.sdk.m.q0.c.a(rand1);
            byte[] part4 = com.alipay.sdk.m.q0.c.a(rand2);
            byte[] result = new byte[16];
            System.arraycopy(part1, 0, result, 0, 4);
            System.arraycopy(part2, 0, result, 4, 4);
            System.arraycopy(part3, 0, result, 8, 4);
            System.arraycopy(part4, 0, result, 12, 4);
            return l(result);
        }
        return rawDeviceId;
    }

    /**
     * Increments a counter stored per key and returns the new value. A missing or empty stored
     * value, or any failure while reading or parsing, counts as 0, so the first call returns 1. A
     * stored "41" becomes 42. The incremented value is returned even if the write through m.b
     * throws. The synchronized modifier serialises callers on this class so that increments in one
     * process do not interleave.
     */
    public static synchronized long c(Context context, String key) {
        long count;
        try {
            String curVal = m.a(null, context, key, null);
            if (!TextUtils.isEmpty(curVal)) {
                count = Long.parseLong(curVal);
            } else {
                count = 0;
            }
        } catch (Throwable th) {
            count = 0;
        }
        long count2 = count + 1;
        try {
            m.b(null, context, key, Long.toString(count2));
        } catch (Throwable th2) {
        }
        return count2;
    }

    /**
     * Returns true as soon as a file named "su" exists in any of the five directories. The first
     * exception, such as a SecurityException, ends the scan with false.
     */
    public static boolean m() {
        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        int i = 0;
        while (i < paths.length) {
            try {
                if (new File(paths[i] + "su").exists()) {
                    return true;
                }
                i++;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Only the application context is passed on, or null when context is null.
     */
    public static String k(Context context, com.alipay.sdk.m.w.a ctx) {
        Context appContext = context == null ? null : context.getApplicationContext();
        return com.alipay.sdk.m.a0.b.c(ctx, appContext);
    }

    /**
     * Returns an empty string without calling b when the z() check on the o.b instance is false.
     */
    public static String i(Context context, com.alipay.sdk.m.w.a ctx) {
        if (!com.alipay.sdk.m.o.b.i().z()) {
            return "";
        }
        Context appContext = context == null ? null : context.getApplicationContext();
        return com.alipay.sdk.m.a0.b.b(ctx, appContext);
    }

    public static NetworkInfo d(Context context) {
        Context appContext = context == null ? null : context.getApplicationContext();
        return com.alipay.sdk.m.a0.b.a(null, appContext);
    }

    /**
     * Attaches suppressed to target, and skips the case where both are the same object, because
     * Throwable.addSuppressed rejects self-suppression. From API 19 it calls the method directly;
     * otherwise it looks the method up by reflection. Any throwable from either path is rethrown
     * unchanged and unchecked.
     */
    public static final void g(Throwable target, Throwable suppressed) {
        try {
            if (target != suppressed) {
                Integer apiVersion = android.os.Build.VERSION.SDK_INT;
                if (apiVersion == null || apiVersion.intValue() >= 19) {
                    target.addSuppressed(suppressed);
                } else {
                    // older platforms: reach addSuppressed reflectively
                    Method addSuppressedMethod = Throwable.class.getMethod("addSuppressed", Throwable.class);
                    if (addSuppressedMethod != null) {
                        addSuppressedMethod.invoke(target, suppressed);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Allocates an Object array of the given size. A negative size raises IllegalArgumentException
     * instead of NegativeArraySizeException.
     */
    public static final Object[] h(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity must be non-negative.");
        }
        return new Object[capacity];
    }

    /**
     * Computes the factor that scales the source size to the destination. FILL takes the larger
     * ratio, so the destination is covered; FIT takes the smaller, so the source fits inside. For
     * source 100x50 and destination 50x50 the ratios are 0.5 and 1.0, so FILL gives 1.0 and FIT
     * gives 0.5.
     */
    public static final double n(int srcWidth, int srcHeight, int dstWidth, int dstHeight, coil.size.Scale mode) {
        double widthScale = (double) dstWidth / srcWidth;
        double heightScale = (double) dstHeight / srcHeight;
        double scale;
        switch (mode) {
            case FILL:
                scale = Math.max(widthScale, heightScale);
                break;
            case FIT:
                scale = Math.min(widthScale, heightScale);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return scale;
    }

    /**
     * Nulls the slots from fromIndex inclusive to toIndex exclusive, and does nothing when
     * fromIndex is not below toIndex.
     */
    public static final void q(Object[] array, int fromIndex, int toIndex) {
        for (; fromIndex < toIndex; fromIndex++) {
            array[fromIndex] = null;
        }
    }

    /**
     * Wraps the suspending builder in a lazy sequence, whose values are produced only as it is
     * iterated.
     */
    public static final Sequence r(Function2 function) {
        return SequencesKt.sequence(function);
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler accepts the cast. The
        // RuntimeException return type lets callers write "throw rethrow(x)" so the statement ends
        // control flow.
        throw (T) thrown;
    }
}
