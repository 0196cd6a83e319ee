/*
 * Static helpers for an ad layer: they classify ad codes by prefix, hash bytes to hex MD5, run
 * 3DES/CBC encryption with a key padded from the package name, and wrap Android version checks and
 * dp-to-pixel conversion. The video helpers work on an AdContext. They dispatch AdEvents to its
 * strategy listener, and on error they take platforms one at a time from its fallback queue before
 * reporting failure. Process-wide state (device id, session token, config, flags) sits in public
 * static fields that any caller can read or set.
 */
package com.google.ad;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.google.adapi.AdContext;
import com.google.adapi.AdHandler;
import com.google.adevent.AdEvent;
import com.google.adplatform.AdPlatform;
import com.google.deviceid.LenovoDeviceIdClient;
import com.google.deviceid.LockObject;
import com.google.actions.ActionRegistry;
import com.google.report.Reporter;
import com.google.state.ContextState;
import com.google.task.CallbackDispatcher;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public abstract class AdUtils {
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads without
     * locking.
     */
    public static volatile String deviceId;
    public static volatile String sessionToken;
    public static String channelCode = "";
    public static String serverUrl;
    public static String sdkVersion = "1.0.0";
    public static boolean debugEnabled = false;
    public static boolean paused = false;
    public static boolean loading = false;
    public static boolean adEnabled = true;
    public static boolean initialized = false;
    public static volatile LenovoDeviceIdClient config;
    public static final LockObject lock = new LockObject();
    public static Reporter reporter;
    /** The device's OAID that the device-id lookup stored; null until it has one. */
    public static String getOAID() {
        return me.dradalin.cosmo.deviceid.oaid.OaidCallbackAdapter.oaid;
    }

    /**
     * The fc4/fc3/fc2 checks must come before the bare "fc"/"dc" test, which would otherwise match
     * them: "fc4x" gives 4, "dc7" and "fc9" give 1, and "ab" gives -1.
     */
    public static final int getAdPrefixType(String code) {
        if (code.startsWith("fc4") || code.startsWith("dc4")) return 4;
        if (code.startsWith("fc3") || code.startsWith("dc3")) return 3;
        if (code.startsWith("fc2") || code.startsWith("dc2")) return 2;
        if (code.startsWith("fc1") || code.startsWith("fc") || code.startsWith("dc")) return 1;
        return -1;
    }

    /**
     * Produces 32 lowercase hex characters, two per digest byte; the checked MD5 lookup failure is
     * rethrown unchecked.
     */
    public static String md5Hex(byte[] src) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(src);
            byte[] hash = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff"; byte 0x0a gives "a", and the next line pads it to "0a".
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) sb.append("0");
                sb.append(hex);
                sb.append("");
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Any failure, such as a bad key length, a wrong IV or bad padding, yields null rather than an
     * exception, so callers must check for null.
     */
    public static byte[] decrypt3DES(String key, String iv, byte[] data) {
        byte[] result;
        try {
            // The key bytes use the platform default charset; getPackageKey supplies a
            // 24-character key.
            SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(com.alipay.sdk.m.p.c.a(cipher, iv)));
            result = cipher.doFinal(data);
        } catch (Exception e2) {
            result = null;
        }
        return result;
    }

    // Pads the package name to a 24-character string used as a 3DES key.
    public static String getPackageKey() {
        String packageKey;
        String pk;
        try {
            // A package "com.a.b" (7 chars) plus 28 zeros is cut to 24, giving "com.a.b" and 17
            // zeros; names longer than 24 are truncated, so packages that share their first 24
            // characters get the same key.
            packageKey = com.alipay.sdk.m.x.a.n.getApplicationContext().getPackageName();
        } catch (Throwable th) {
            // The error is handed to the helper and the lookup falls back to an empty package part
            // instead of throwing.
            com.alipay.sdk.m.y.g.a(th);
            packageKey = "";
        }
        String pk2 = packageKey + "0000000000000000000000000000";
        pk = pk2.substring(0, 24);
        return pk;
    }

    /**
     * Returns null for a null context; otherwise the first call builds the shared instance from
     * this context and config, and later calls return that instance and ignore their arguments.
     */
    public static com.alipay.sdk.m.l0.a getCacheInstance(Context context, String config2) {
        if (context == null) {
            return null;
        }
        if (com.alipay.sdk.m.l0.b.a == null) {
            com.alipay.sdk.m.i0.c holder;
            // Locking on the holder class means concurrent first calls construct only one holder.
            synchronized (com.alipay.sdk.m.i0.c.class) {
                if (com.alipay.sdk.m.i0.c.d == null) {
                    com.alipay.sdk.m.i0.c.d = new com.alipay.sdk.m.i0.c(context, config2);
                }
                holder = com.alipay.sdk.m.i0.c.d;
            }
            com.alipay.sdk.m.l0.b.b = holder;
            com.alipay.sdk.m.l0.b.a = new com.alipay.sdk.m.l0.b();
        }
        return com.alipay.sdk.m.l0.b.a;
    }

    public static byte[] encrypt3DES(String key, String iv, byte[] src) {
        byte[] doFinal;
        try {
            SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(com.alipay.sdk.m.p.c.a(cipher, iv)));
            doFinal = cipher.doFinal(src);
        } catch (Exception e2) {
            doFinal = null;
        }
        return doFinal;
    }

    /**
     * Accepts 2 through 36 inclusive: 16 passes, while 1 or 37 throws with the range in the
     * message.
     */
    public static final void checkRadix(int radix) {
        IntRange range = new IntRange(2, 36);
        if (!(2 <= radix && radix <= range.getLast())) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
    }

    /**
     * A null sorts before any non-null value, and two nulls compare equal through the identity
     * check.
     */
    public static final int compareNullable(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Replaces each literal "adIdValue" placeholder in the context template with adType, matching
     * case exactly: "x_adIdValue" with "video" gives "x_video"; a null template gives "".
     */
    public static String getAdIdValue(AdContext adContext, String adType) {
        String adIdValue = adContext.adIdValue;
        if (adIdValue != null) {
            return StringsKt.replace(adIdValue, "adIdValue", adType, false);
        }
        return "";
    }

    /**
     * Only logs under the "IAd" tag.
     */
    public static void dismissLoadingDialog() {
        Log.e("IAd", "dismissLoadingDialog");
    }

    public static final float dipToPxFloat(Resources resources, float dp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 10 dp at density 2.0 gives 20.0 px.
        return TypedValue.applyDimension(1, dp, metrics);
    }

    public static final int dipToPxInt(Resources resources, int dp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The cast truncates: 3 dp at density 1.5 gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(1, dp, metrics);
    }

    public static final boolean charsEqualIgnoreCase(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing the uppercase forms and then their lowercase forms also matches characters
        // whose uppercase forms differ but whose lowercase forms agree.
        char charA = Character.toUpperCase(a);
        char charB = Character.toUpperCase(b);
        if (charA != charB) {
            char lowerA = Character.toLowerCase(charA);
            char lowerB = Character.toLowerCase(charB);
            if (lowerA != lowerB) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAtLeastAndroid10() {
        // API 29 is Android 10; the next checks use 30, 31 and 33, so API 32 counts only as
        // Android 12.
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isAtLeastAndroid11() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean isAtLeastAndroid12() {
        return Build.VERSION.SDK_INT >= 31;
    }

    public static boolean isAtLeastAndroid13() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static final boolean isActiveContext(ContextState state) {
        return CashierUtils.equalsSafe(state, ContextState.ACTIVE);
    }

    public static final boolean isBlankChar(char ch) {
        // isSpaceChar adds Unicode space separators such as the no-break space U+00A0, which
        // isWhitespace rejects.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static final Lazy createLazy(LazyThreadSafetyMode lazyMode, Function0 objectCreator) {
        // All three modes go to LazyKt.lazy unchanged; the default branch throws for any value
        // outside the three named cases.
        switch (lazyMode) {
            case SYNCHRONIZED:
            case PUBLICATION:
            case NONE:
                return LazyKt.lazy(lazyMode, objectCreator);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final Lazy createSynchronizedLazy(Function0 objectCreator) {
        // Kotlin's single-argument lazy uses synchronized initialization, so the creator runs at
        // most once across threads.
        return LazyKt.lazy(objectCreator);
    }

    public static void invokeRegisteredCallback(Object key, AdEvent event) {
        // A key with no registered callback is ignored silently.
        Function1 callback = (Function1) ActionRegistry.callbacks.get(key);
        if (callback != null) {
            callback.invoke(event);
        }
    }

    /**
     * The optional callback runs before the timing check, and the event goes to the strategy
     * listener in both branches; only the toast differs.
     */
    public static void onVideoDismiss(AdHandler handler, long startTime, AdContext next, AdEvent event, Function0 callback) {
        Log.e("IAd", "onVideoDismissInvoke");
        if (callback != null) {
            callback.invoke();
        }
        // A dismissal within 5 seconds means the video could not be fetched
        if (System.currentTimeMillis() - startTime < 5000) {
            Toast.makeText(next.getActivity(), "视频获取失败，请稍后再试。", Toast.LENGTH_SHORT).show();
            handler.dispatchEvent(next.strategyListener, event);
            return;
        }
        handler.dispatchEvent(next.strategyListener, event);
    }

    public static void loadVideoAd(AdHandler handler, long startTime, AdContext adContext, AdEvent event) {
        // Forwards to the handler's onVideoDismiss with no callback.
        handler.onVideoDismiss(startTime, adContext, event, null);
    }

    public static void handleVideoError(AdHandler handler, final AdContext adContext) {
        LinkedList linkedList = adContext.fallbackPlatforms;
        // poll removes the platform from the queue, so each error uses up one fallback; a null or
        // empty queue goes straight to the failure path.
        AdPlatform next = linkedList != null ? (AdPlatform) linkedList.poll() : null;
        if (next != null) {
            AdHandler current = CashierUtils.selectStrategy(next.adPlat);
            String str = current.getClass().getName() + "  ,id==" + next.adId;
            Log.e("IAd", "onVideoError retry adPlat==" + str);
            // The handler chosen for that platform loads the same context with the platform's ad
            // id, and the method returns without reporting an error so the retry can still
            // succeed.
            current.loadAd(adContext, next.adId);
            return;
        }
        // This runs only once no fallback is left: the dispatcher is posted to the activity's UI
        // thread, and then the error event with code 1003 goes to the strategy listener.
        adContext.getActivity().runOnUiThread(new CallbackDispatcher(8, handler, adContext));
        AdEvent event = new AdEvent("METHOD_ON_VIDEO_ERROR", null, Integer.valueOf(1003), 2);
        handler.dispatchEvent(adContext.strategyListener, event);
    }
}
