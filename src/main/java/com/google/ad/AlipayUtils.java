/*
 * Static helpers in several groups. A statistic record store is kept under the key
 * "alipay_cashier_statistic_record": readRecords and saveRecords do the raw load and store, and
 * appendRecord and removeRecordsByValue each read, change and write back the whole store while
 * holding the class lock. Other helpers format result strings, decode and compress bitmaps, and
 * make raw binder calls. Several probe system properties and vendor classes through getprop,
 * build.prop and reflection. OAID lookup queries a content provider, checks the value with
 * validateOaid and hands the outcome to a callback as a Result. The rest build immutable lists and
 * maps.
 */
package com.google.ad;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.codec.Base64Codec;
import com.google.imageload.StatRecord;
import com.google.location.LocationBridgeAdapter;
import com.google.oaid.OaidException;
import com.google.result.Failure;
import com.google.result.Result;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import coil.ImageLoader;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import me.dradalin.cosmo.deviceid.oaid.OaidCallbackAdapter;

public abstract class AlipayUtils {
    public static double[] scaleTable;
    public static double[] sizeTable;
    public static LocationBridgeAdapter sharedStore;
    public static final String[] HONOR_BRANDS = {"honor"};
    public static String cachedName;
    /**
     * Lowercase hex characters indexed by a 4-bit value, used by bytesToHex.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static boolean initialized;
    public static String cachedOaid;
    public static final String[] OPPO_VERSION_PROPS = {"ro.build.version.opporom", "ro.build.version.oplusrom.display"};

    /**
     * The synchronized modifier and the inner block take the same class monitor. Java monitors are
     * reentrant, so appendRecord and removeRecordsByValue can call this while already holding it.
     * An empty stored string or any thrown error gives a fresh StatRecord(3), so callers never get
     * null.
     */
    public static synchronized StatRecord readRecords(Context context) {
        synchronized (AlipayUtils.class) {
            try {
                String statRecord = com.alipay.sdk.m.g0.e.b(context, (String) null, "alipay_cashier_statistic_record", (String) null);
                if (TextUtils.isEmpty(statRecord)) {
                    return new StatRecord(3);
                }
                return new StatRecord(statRecord);
            } catch (Throwable th) {
                com.alipay.sdk.m.y.g.a(th);
                return new StatRecord(3);
            }
        }
    }

    /**
     * Serializes the whole record and overwrites the stored string. A failure is passed to g.a and
     * swallowed, so the caller cannot tell whether the write happened.
     */
    public static synchronized void saveRecords(Context context, StatRecord statRecord) {
        synchronized (AlipayUtils.class) {
            try {
                com.alipay.sdk.m.g0.e.a(context, (String) null, "alipay_cashier_statistic_record", statRecord.serialize());
            } catch (Throwable th) {
                com.alipay.sdk.m.y.g.a(th);
            }
        }
    }

    /**
     * A null context or empty value does nothing, and an empty store is not rewritten. Any
     * failure, including a ClassCastException when records is not a LinkedHashMap, replaces the
     * stored data with a fresh StatRecord(3), which drops every record.
     */
    public static synchronized void removeRecordsByValue(Context context, String value) {
        synchronized (AlipayUtils.class) {
            com.alipay.sdk.m.y.g.b("RecordPref", "stat remove " + value);
            if (context != null && !TextUtils.isEmpty(value)) {
                StatRecord saveRecord = readRecords(context);
                if (!saveRecord.records.isEmpty()) {
                    try {
                        // Keys are gathered first and removed afterwards, because removing from
                        // the map while iterating its entrySet would throw
                        // ConcurrentModificationException.
                        ArrayList keysToRemove = new ArrayList();
                        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) saveRecord.records).entrySet()) {
                            if (value.equals(entry.getValue())) {
                                keysToRemove.add(entry.getKey());
                            }
                        }
                        Iterator it = keysToRemove.iterator();
                        while (it.hasNext()) {
                            saveRecord.records.remove((String) it.next());
                        }
                        // The store is written back even when no entry matched value.
                        saveRecords(context, saveRecord);
                        keysToRemove.size();
                    } catch (Throwable th) {
                        com.alipay.sdk.m.y.g.a(th);
                        saveRecord.records.size();
                        saveRecords(context, new StatRecord(3));
                    }
                }
            }
        }
    }

    // Keeps at most about twenty records; the whole store is cleared once it grows past that.
    public static synchronized void appendRecord(Context context, String str, String key) {
        synchronized (AlipayUtils.class) {
            com.alipay.sdk.m.y.g.b("RecordPref", "stat append " + key + " , " + str);
            if (context != null && !TextUtils.isEmpty(str)) {
                // An empty key becomes a random UUID, so each such call adds a new entry instead
                // of overwriting one.
                if (TextUtils.isEmpty(key)) {
                    key = UUID.randomUUID().toString();
                }
                StatRecord saveRecord = readRecords(context);
                // The check runs before the put. A store of 20 entries is kept and grows to 21,
                // and a store of 21 is cleared and then holds only the new entry.
                if (saveRecord.records.size() > 20) {
                    saveRecord.records.clear();
                }
                // An existing key is overwritten with the new value rather than duplicated.
                saveRecord.records.put(key, str);
                saveRecords(context, saveRecord);
            }
        }
    }

    public static String buildCanceledResult() {
        // Passes status.c() as resultStatus and status.b() as memo through formatResultStatus,
        // with an empty result.
        com.alipay.sdk.m.l.c status = com.alipay.sdk.m.l.c.a(com.alipay.sdk.m.l.c.e.c());
        return formatResultStatus(status.c(), status.b(), "");
    }

    /**
     * Builds "resultStatus={resultStatus};memo={memo};result={...}".
     */
    public static String formatResultStatus(int resultStatus, String memo, String result) {
        // For example, (1, "m", "") gives "resultStatus={1};memo={m};result={}". A null memo or
        // result is appended as the text "null" by StringBuilder.
        StringBuilder sb = new StringBuilder();
        sb.append("resultStatus={");
        sb.append(resultStatus);
        sb.append("};memo={");
        sb.append(memo);
        sb.append("};result={");
        return sb.append(result).append("}").toString();
    }

    /**
     * Base64-decodes str and decodes the bytes as a bitmap scaled to the device density. A failure
     * in the Base64 decoding or the bitmap decoding returns null, and a failure only while closing
     * the stream still returns the drawable already built.
     */
    public static BitmapDrawable loadBitmapDrawable(Context context, String str) {
        BitmapDrawable bitmapDrawable = null;
        try {
            ByteArrayInputStream decodedStream = new ByteArrayInputStream(Base64Codec.decode(str));
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The source is treated as 480 dpi. On a 240 dpi screen, inTargetDensity makes
                // BitmapFactory scale a 100-pixel-wide image down to 50 pixels.
                options.inDensity = 480;
                options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                Bitmap bitmap = BitmapFactory.decodeStream(decodedStream, null, options);
                bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                try {
                    decodedStream.close();
                } catch (Throwable th) {
                }
            } catch (Throwable th) {
                if (decodedStream != null) {
                    try {
                        decodedStream.close();
                    } catch (Throwable closeError) {
                        return bitmapDrawable;
                    }
                }
                return bitmapDrawable;
            }
        } catch (Throwable th) {
        }
        return bitmapDrawable;
    }

    /**
     * Each byte becomes two characters, high nibble first. For example, byte 0xAB is -85 as a
     * signed byte, and & 255 turns it into 171: 171 >>> 4 = 10 gives 'a', and 171 & 15 = 11 gives
     * 'b', so the result is "ab".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] digits = HEX_DIGITS;
        char[] chars = new char[bytes.length * 2];
        for (int index = 0; index < bytes.length; index++) {
            int value = bytes[index] & 255;
            int position = index * 2;
            chars[position] = digits[value >>> 4];
            chars[position + 1] = digits[value & 15];
        }
        return new String(chars);
    }

    // Lowers the quality step by step until the output fits in 200 KB or ten attempts are used.
    public static byte[] compressToLimit(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] byteArray;
        try {
            int i = 1;
            while (true) {
                byteArrayOutputStream.reset();
                // Quality is 100 × 0.8^i truncated: i = 1 gives 80, i = 2 gives 64, i = 3 gives
                // 51, and i = 10 gives 10. reset() clears the previous attempt so each size check
                // measures a single encoding.
                bitmap.compress(compressFormat, (int) (100.0d * Math.pow(0.8d, i)), byteArrayOutputStream);
                // 204800 bytes is 200 × 1024. On the tenth attempt the quality-10 output is
                // returned even if it is still larger.
                if (byteArrayOutputStream.size() <= 204800 || i == 10) {
                    break;
                }
                i++;
            }
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            // The throwable is rethrown unchanged after closeFinally closes the stream, with th
            // passed in so a close failure is attached to it rather than replacing it.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(byteArrayOutputStream, th);
            }
        }
        CloseableKt.closeFinally(byteArrayOutputStream, null);
        return byteArray;
    }

    /**
     * An image loader with Coil's default components and options.
     */
    public static final ImageLoader createImageLoader(Context context) {
        return new ImageLoader.Builder(context).build();
    }

    /**
     * Returns element when equalsSafe reports its key equal to key, and null otherwise.
     */
    public static CoroutineContext.Element filterByKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        if (!CashierUtils.equalsSafe(element.getKey(), key)) {
            return null;
        }
        return element;
    }

    /**
     * Makes a synchronous binder call (flags 0) and returns the reply string. When writeArgs is
     * given, it writes arguments after the interface token.
     */
    public static final String transactForString(IBinder binder, String descriptor, int code, Function1 writeArgs) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(descriptor);
                if (writeArgs != null) {
                    writeArgs.invoke(data);
                }
                binder.transact(code, data, reply, 0);
                // readException rethrows an exception that the remote side wrote into the reply,
                // before any string is read.
                reply.readException();
                return reply.readString();
            } finally {
                // Both parcels go back to the pool in every case, including when transact or the
                // argument writer throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable, checked ones such as RemoteException
            // included, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    /**
     * An empty list gives -1.
     */
    public static final int lastIndex(List list) {
        return list.size() - 1;
    }

    // Reads a property via getprop, then from build.prop, then (below API 28) through android.os.SystemProperties.
    public static String getSystemProperty(String str) {
        // An empty or null name returns "" at once. Each source is tried only while value is still
        // empty, and its errors are printed and skipped, so the result is "" when no source has
        // the property.
        String value = "";
        if (!TextUtils.isEmpty(str)) {
            BufferedReader bufferedReader = null;
            String readLine = null;
            try {
                // Only the first output line of getprop is used; a null line, when there is no
                // output, leaves value as "".
                bufferedReader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop " + str).getInputStream()), 1024);
                readLine = bufferedReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (readLine != null) {
                value = readLine;
            }
            if (TextUtils.isEmpty(value)) {
                try {
                    Properties properties = new Properties();
                    try (FileInputStream propStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                        properties.load(propStream);
                    }
                    value = properties.getProperty(str, "");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(value) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    try {
                        Class<?> cls = Class.forName("android.os.SystemProperties");
                        // get is static, so the cls receiver is ignored. The default "" keeps a
                        // missing property empty rather than null.
                        value = (String) cls.getMethod("get", String.class, String.class).invoke(cls, str, "");
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return value;
    }

    /**
     * Returns true at the first name whose package info is found. A missing package throws
     * NameNotFoundException, which is printed, and the next name is tried. No names, or none
     * installed, gives false.
     */
    public static final boolean isAnyPackageInstalled(Context context, String... strArr) {
        boolean z = false;
        try {
            int length = strArr.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    String str = strArr[i];
                    try {
                        if (context.getPackageManager().getPackageInfo(str, 0) == null ? false : true) {
                            z = true;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    i++;
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }

    /**
     * Returns false unless AdUtils.isAtLeastAndroid10() holds. Otherwise it compares
     * BuildEx.getOsBrand() with "Harmony", ignoring case. Any failure, such as the class being
     * absent, also gives false.
     */
    public static boolean isHarmonyOs() {
        if (!AdUtils.isAtLeastAndroid10()) {
            return false;
        }
        try {
            Class<?> cls = Class.forName("com.huawei.system.BuildEx");
            return "Harmony".equalsIgnoreCase(String.valueOf(cls.getMethod("getOsBrand", new Class[0]).invoke(cls, new Object[0])));
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    public static boolean isMiui() {
        // True exactly when getSystemProperty finds a non-empty ro.miui.ui.version.name.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isMiuiOptimizationOn() {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // Reads persist.sys.miui_optimization as a boolean. Its default is false when
            // ro.miui.cts is "1" and true otherwise. Each of the four reflection failures caught
            // here returns true.
            return Boolean.parseBoolean(String.valueOf(cls.getMethod("getBoolean", String.class, Boolean.TYPE).invoke(cls, "persist.sys.miui_optimization", Boolean.valueOf(!"1".equals(String.valueOf(cls.getMethod("get", String.class, String.class).invoke(cls, "ro.miui.cts", "")))))));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return true;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Arrays.asList returns a fixed-size view backed by values, so later writes to the array show
     * through. No arguments give the shared empty list.
     */
    public static final List listOf(Object... values) {
        return values.length > 0 ? Arrays.asList(values) : CollectionsKt.emptyList();
    }

    /**
     * The inverse of filterByKey: a matching key yields the empty context, and any other key leaves
     * the element as it is.
     */
    public static CoroutineContext findKeyOrEmpty(CoroutineContext.Element element, CoroutineContext.Key key) {
        if (CashierUtils.equalsSafe(element.getKey(), key)) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return element;
    }

    /**
     * Zero elements gives the shared empty list, and one element gives an immutable singleton
     * copy. Two or more elements return the same list object, not a copy.
     */
    public static final List optimizeList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return Collections.singletonList(list.get(0));
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Queries the provider at uri with selectionArgs as selection arguments and no selection; the
     * OAID comes from the "value" column of the first row.
     */
    public static final void queryOaidFromProvider(Application application, String uri, String[] selectionArgs, OaidCallbackAdapter oaidCallbackAdapter) {
        // A null cursor, an empty cursor or a missing "value" column throws OaidException. The
        // outer catch reports it, like any other Exception, as a Failure through the callback. A
        // throwable that is not an Exception propagates without the callback being called.
        Exception failure;
        try {
            Cursor cursor = application.getContentResolver().query(Uri.parse(uri), null, null, selectionArgs, null);
            if (cursor == null) {
                throw new OaidException("cursor is null");
            }
            Closeable closeable = cursor;
            String value;
            try {
                if (!cursor.moveToFirst()) {
                    throw new OaidException("cursor is empty");
                }
                int columnIndex = cursor.getColumnIndex("value");
                if (columnIndex < 0) {
                    throw new OaidException("cursor columnIndex out of range");
                }
                value = cursor.getString(columnIndex);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the cursor on the error path and attaches any close
                    // failure to the original throwable.
                    CloseableKt.closeFinally(closeable, th);
                }
            }
            CloseableKt.closeFinally(closeable, null);
            // The callback is called once, either with the validated value or, below, with a
            // Failure.
            oaidCallbackAdapter.invoke(Result.box_impl(validateOaid(value)));
            return;
        } catch (Exception e) {
            failure = e;
        }
        oaidCallbackAdapter.invoke(Result.box_impl(Result.constructor_impl(new Failure(failure))));
    }

    /**
     * Always throws, so a call never returns normally.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Two or more elements are copied into a new ArrayList under an unmodifiable view, so later
     * changes to list do not show through. Zero or one element gives the shared empty list or a
     * singleton.
     */
    public static final List toSafeList(List list) {
        int size = list.size();
        if (size != 0) {
            return size != 1 ? Collections.unmodifiableList(new ArrayList(list)) : Collections.singletonList(CollectionsKt.first(list));
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Two or more entries are copied into a LinkedHashMap, which keeps the source iteration order,
     * under an unmodifiable view. One entry becomes a singletonMap, and none gives the shared
     * empty map.
     */
    public static final Map toSafeMap(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap(map));
            }
            Map.Entry entry = (Map.Entry) CollectionsKt.first((Iterable) map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return MapsKt.emptyMap();
    }

    // An OAID that is blank or made only of zeros and dashes counts as unusable.
    public static final Object validateOaid(String oaid) {
        // Returns an Object that holds either the oaid string itself or a Failure wrapper, as
        // Result.constructor_impl builds it. Null and blank both fail with "oaid is empty". "a0-0"
        // passes, because the regex needs every character to be '0' or '-'.
        if (oaid != null && !StringsKt.isBlank(oaid)) {
            if (new Regex("^[0-]+$").matches(oaid)) {
                return Result.constructor_impl(new Failure(new OaidException("oaid is invalid")));
            }
            return Result.constructor_impl(oaid);
        }
        return Result.constructor_impl(new Failure(new OaidException("oaid is empty")));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception passes the compiler
        // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(th)"
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
