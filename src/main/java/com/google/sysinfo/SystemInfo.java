/*
 * Static helpers covering three areas: reading the APK Signing Block from a ZIP file, encoding
 * device permission, location and Wi-Fi state as numbers, and string and Kotlin-function
 * utilities. No method keeps state between calls; the only outside value read is TraceIds.type.
 * findSigningBlock locates the block through Logger2's ZIP helpers, and parseIdValuePairs splits
 * such a block into id-to-value slices, provided the buffer is little-endian. getPermissionStatus
 * embeds the bit sum from getLocationWifiState in its text. checkFunctionArity and asMutableList
 * report type mismatches through throwClassCastException, and deleteSystemConfig and sha1Hex both
 * rely on isBlank.
 */
package com.google.sysinfo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.core.content.PermissionChecker;
import androidx.core.location.LocationManagerCompat;

import com.google.deviceid.TraceIds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import com.google.apk.ApkException;
import com.google.tags.Marker2;
import com.google.tags.Tag;
import com.google.provider.InfoProvider;
import com.google.reflow.Logger2;
import com.google.zip.EndOfCentralDirectory;

import kotlin.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * 系统信息
 **/
public abstract class SystemInfo implements InfoProvider {

    /**
     * 删除系统配置文件
     *
     * @param name 文件名
     * @return 文件被删除时返回空串，否则返回null
     */
    public static String deleteSystemConfig(String name) {
        // Clearing the JVM system property comes first and cannot stop the file step, because
        // every Throwable, including the one a null name causes, is swallowed.
        try {
            System.clearProperty(name);
        } catch (Throwable ignored) {
        }
        String result = "";
        // isBlank("") is true, so this block always runs and the method ends with either "" or
        // null.
        if (isBlank("")) {
            // The target is "<external storage root>/.SystemConfig/<name>", a hidden folder under
            // the storage root.
            String path = ".SystemConfig" + File.separator + name;
            try {
                if (Logger2.isExternalStorageAvailable()) {
                    String sDCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    File file = new File(sDCardPath, path);
                    if (file.exists() && file.delete()) {
                        // Returns "" only when the file existed and was deleted; a failed delete,
                        // a missing file or unavailable storage returns null.
                        return result;
                    }
                }
            } catch (Exception ignored) {
            }
            // Reached when storage is unavailable, the file is absent, delete() fails or any
            // exception was caught.
            result = null;
        }
        return result;
    }

    /**
     * 解析APK Signing Block中的Id-Value对
     *
     * @param apkSigningBlock APK Signing Block
     * @return Id-Value Pairs
     * @throws ApkException 数据格式不正确时
     */
    public static LinkedHashMap<Integer, ByteBuffer> parseIdValuePairs(ByteBuffer apkSigningBlock)
            throws ApkException {
        // Entry lengths are 8-byte longs and ids are 4-byte ints, so a big-endian buffer would
        // yield wrong numbers and is rejected outright.
        if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }

        // 跳过开头8字节和结尾24字节，中间部分为Id-Value对
        final int tailSize = 24;
        final int payloadStart = 8;
        // Entries are read only from [8, capacity - 24). For a 100-byte block that is bytes 8 to
        // 75, 68 bytes. A block shorter than 32 bytes fails the check below.
        int end = apkSigningBlock.capacity() - tailSize;
        if (end < payloadStart) {
            throw new IllegalArgumentException("end < start: " + end + " < " + payloadStart);
        }
        int capacity = apkSigningBlock.capacity();
        if (end > apkSigningBlock.capacity()) {
            throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
        }
        // The caller's position and limit are saved and restored in the finally block, so the
        // caller sees no change to its buffer's state.
        int originalLimit = apkSigningBlock.limit();
        int originalPosition = apkSigningBlock.position();
        int count = 0;
        ByteBuffer pairs;
        try {
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(end);
            ((Buffer) apkSigningBlock).position(payloadStart);
            // slice() shares content with apkSigningBlock, so every value slice in the map is a
            // view of the caller's bytes, not a copy.
            pairs = apkSigningBlock.slice();

            pairs.order(apkSigningBlock.order());
        } finally {
            // reset
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(originalLimit);
            ((Buffer) apkSigningBlock).position(originalPosition);
        }

        // Insertion order follows file order. A repeated id overwrites the earlier value but keeps
        // its first place in iteration.
        LinkedHashMap<Integer, ByteBuffer> map = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            // parse pairs
            count++;
            if (pairs.remaining() < 8) {
                throw new ApkException(
                        "Insufficient data to read size of APK Signing Block entry #" + count);
            }
            // Each entry starts with an 8-byte length that covers the 4-byte id plus the value, so
            // the smallest legal length is 4 (an empty value).
            long len = pairs.getLong();
            if ((len < 4) || (len > Integer.MAX_VALUE)) {
                throw new ApkException(
                        "APK Signing Block entry #" + count + " size out of range: " + len);
            }
            int length = (int) len;
            // The next entry position is computed before the id is read, because it is measured
            // from just after the length field. A length of 12 means a 4-byte id, an 8-byte value
            // and a next entry 12 bytes on.
            int nextEntryPos = pairs.position() + length;
            if (length > pairs.remaining()) {
                throw new ApkException(
                        "APK Signing Block entry #" + count + " size out of range: " + length
                                + ", available: " + pairs.remaining());
            }
            Integer id = pairs.getInt();
            // 值的长度为条目长度减去4字节的id
            int size = length - 4;
            if (size < 0) {
                throw new IllegalArgumentException("size: " + size);
            }
            final ByteBuffer sub;
            int originalLimit2 = pairs.limit();
            int start = pairs.position();
            // The limit is narrowed to the value's end so slice() covers exactly size bytes, then
            // restored so the loop can keep reading the rest of the pairs.
            int end2 = start + size;
            if (end2 < start || end2 > originalLimit2) {
                throw new BufferUnderflowException();
            }
            ((Buffer) pairs).limit(end2);
            try {
                sub = pairs.slice();
                sub.order(pairs.order());
                ((Buffer) pairs).position(end2);
            } finally {
                ((Buffer) pairs).limit(originalLimit2);
            }
            map.put(id, sub);
            ((Buffer) pairs).position(nextEntryPos);
        }
        // A block whose payload holds no entries at all is treated as malformed rather than
        // returned as an empty map.
        if (!map.isEmpty()) {
            return map;
        }
        throw new ApkException(
                "not have Id-Value Pair in APK Signing Block entry #" + count);
    }

    /**
     * Returns null for a missing path or a directory, throws ApkException when no ZIP end record
     * is found or the archive is ZIP64, and otherwise returns the buffer
     * Logger2.findApkSigningBlock finds before the central directory.
     */
    public static ByteBuffer findSigningBlock(File apkFile) throws ApkException, IOException {
        if (!apkFile.exists() || !apkFile.isFile()) {
            return null;
        }
        RandomAccessFile apk = null;
        try {
            apk = new RandomAccessFile(apkFile, "r");
            long fileSize = apk.length();
            EndOfCentralDirectory eocd = null;
            // Files under 22 bytes skip the search and fail below. Otherwise findEocdRecord is
            // tried with 0 and then, only if that finds nothing, with 65535.
            if (fileSize >= 22) {
                eocd = Logger2.findEocdRecord(apk, 0);
                if (eocd == null) {
                    eocd = Logger2.findEocdRecord(apk, 65535);
                }
            }
            if (eocd == null) {
                throw new ApkException(
                        "Not an APK file: ZIP End of Central Directory record not found");
            }
            ByteBuffer eocdBuf = eocd.buffer;
            long eocdStartPos = eocd.offset;
            // Reads the 4 bytes 20 bytes before the end record; if the file has fewer bytes before
            // that point, the check is skipped and the file counts as non-ZIP64.
            long zip64OffHeaderStart = eocdStartPos - 20;
            boolean isZip64 = false;
            if (zip64OffHeaderStart >= 0) {
                apk.seek(zip64OffHeaderStart);
                // Matching this fixed signature value marks the archive as ZIP64, which is
                // rejected.
                if (apk.readInt() == 1347094023) {
                    isZip64 = true;
                }
            }
            if (isZip64) {
                throw new ApkException("ZIP64 APK not supported");
            }
            return Logger2.findApkSigningBlock(apk,
                    Logger2.getCentralDirectoryOffset(eocdBuf, eocdStartPos)).buffer;
        } finally {
            // The file is closed on every path, including when an ApkException is thrown.
            if (apk != null) {
                apk.close();
            }
        }
    }

    /**
     * 计算从start到end、步长为step的数列中的最后一个元素
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        // Returns the last value reached from start toward end by steps of step, without
        // overshooting end. With start 0, end 10, step 3: endMod 1, startMod 0, diff 1, result 9.
        if (step > 0) {
            // If start >= end for a positive step, end comes back unchanged.
            if (start < end) {
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                // Each % result is shifted into [0, step) because Java's remainder keeps the
                // dividend's sign. Example: -7 % 3 is -1, corrected to 2.
                int diff = (endMod - startMod) % step;
                if (diff < 0) {
                    diff += step;
                }
                end -= diff;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Mirror case for a negative step. With start 10, end 0, step -3: negStep 3, startMod
            // 1, endMod 0, diff 1, so end becomes 1 (10, 7, 4, 1).
            if (start > end) {
                int negStep = -step;
                int startMod = start % negStep;
                if (startMod < 0) {
                    startMod += negStep;
                }
                int endMod = end % negStep;
                if (endMod < 0) {
                    endMod += negStep;
                }
                int diff = (startMod - endMod) % negStep;
                if (diff < 0) {
                    diff += negStep;
                }
                end += diff;
            }
        }
        return end;
    }

    /**
     * Non-Kotlin objects always give false. The arity comes from FunctionBase if available,
     * otherwise from whichever FunctionN interface the object implements.
     */
    public static boolean isFunctionOfArity(int expectedArity, Object obj) {
        if (!(obj instanceof Function)) {
            return false;
        }
        int arity;
        // Checked before the FunctionN types because a FunctionBase reports its own arity.
        if (obj instanceof FunctionBase) {
            arity = ((FunctionBase) obj).getArity();
        } else if (obj instanceof Function0) {
            arity = 0;
        } else if (obj instanceof Function1) {
            arity = 1;
        } else if (obj instanceof Function2) {
            arity = 2;
        } else if (obj instanceof Function3) {
            arity = 3;
        } else if (obj instanceof Function4) {
            arity = 4;
        } else if (obj instanceof Function5) {
            arity = 5;
        } else if (obj instanceof Function6) {
            arity = 6;
        } else if (obj instanceof Function7) {
            arity = 7;
        } else if (obj instanceof Function8) {
            arity = 8;
        } else if (obj instanceof Function9) {
            arity = 9;
        } else if (obj instanceof Function10) {
            arity = 10;
        } else if (obj instanceof Function11) {
            arity = 11;
        } else if (obj instanceof Function12) {
            arity = 12;
        } else if (obj instanceof Function13) {
            arity = 13;
        } else if (obj instanceof Function14) {
            arity = 14;
        } else if (obj instanceof Function15) {
            arity = 15;
        } else if (obj instanceof Function16) {
            arity = 16;
        } else if (obj instanceof Function17) {
            arity = 17;
        } else if (obj instanceof Function18) {
            arity = 18;
        } else if (obj instanceof Function19) {
            arity = 19;
        } else if (obj instanceof Function20) {
            arity = 20;
        } else if (obj instanceof Function21) {
            arity = 21;
        } else {
            // Anything else gets -1, so an expectedArity of -1 matches a kotlin Function that
            // implements none of these.
            arity = obj instanceof Function22 ? 22 : -1;
        }
        return arity == expectedArity;
    }

    /**
     * 从map中安全获取值,如果为空则返回空串
     *
     * @param key 键
     * @param map 存储键值对的map
     * @return 找到的值或空串
     */
    public static String getValueOrEmpty(String key, Map map) {
        // A missing map or key yields "", so callers never receive null. A value that is not a
        // String throws ClassCastException from the cast.
        if (null == map) return "";
        String result = (String) map.get(key);
        return null == result ? "" : result;
    }

    /**
     * android.os.SystemProperties is not public API, so it is reached by reflection, and any
     * failure (missing class, method or access) leaves the default "".
     */
    public static String getSystemProperty(String key) {
        String value = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // The second argument "" is the default that SystemProperties.get returns for an unset
            // key, so unset and failed both give "".
            value = (String) (get.invoke(c, new Object[]{key, ""}));
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * 获取app的名称
     *
     * @param context     context
     * @param packageName 包名
     * @return app的名称
     */
    public static String getAppLabel(Context context, String packageName) {
        // An unknown package prints a stack trace and returns null. Other exceptions, such as a
        // null context, are not caught here.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 16384);
            return packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取应用第一个签名的SHA1值
     *
     * @param context     context
     * @param packageName 包名
     * @return 十六进制的SHA1值，获取不到时返回null
     */
    public static String getSignatureSha1(Context context, String packageName) {
        String result = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo != null ? packageInfo.signatures : null;
            if (signatures != null && signatures.length != 0) {
                // Only the first signature is hashed. Each byte becomes two lowercase hex digits,
                // so a result is always 40 characters.
                byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b));
                }
                result = sb.toString();
            }
            // Returns null when the package has no signatures array or an empty one.
            return result;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 计算字符串的SHA-1值
     *
     * @param text 字符串
     * @return 十六进制的SHA-1值，字符串为空白或出错时返回null
     */
    public static String sha1Hex(String text) {
        try {
            // Blank or null text returns null before hashing, so an empty string never gets a
            // digest.
            if (isBlank(text)) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            // The text is hashed as UTF-8 bytes. Any exception, including an unsupported encoding,
            // turns into a null result.
            instance.update(text.getBytes("UTF-8"));
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format("%02x", digest[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Produces "sdkInt&targetSdk&failMarks&locationWifiState", for example "33&33&32&0", or "" if
     * anything throws.
     */
    public static String getPermissionStatus(Context context) {
        String str;
        try {
            String[] permissionList = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
            };
            List<String> checkList = new ArrayList<>();
            Collections.addAll(checkList, permissionList);
            // ACCESS_BACKGROUND_LOCATION is added last, at index 6, and only on Android 10 and
            // later, so bit 6 of failMarks exists only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                checkList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
            int targetLevel = context.getApplicationInfo().targetSdkVersion;
            int failMarks = 0;
            try {
                for (int i = 0; i < checkList.size(); i++) {
                    // Apps targeting M or later use Context.checkSelfPermission, while older
                    // targets use PermissionChecker.
                    if (!(targetLevel >= Build.VERSION_CODES.M ? context.checkSelfPermission(checkList.get(i)) == PackageManager.PERMISSION_GRANTED : PermissionChecker.checkSelfPermission(context, checkList.get(i)) == PermissionChecker.PERMISSION_GRANTED)) {
                        // Bit i is set for each permission at index i that is not granted. If only
                        // CHANGE_NETWORK_STATE (index 5) is missing, failMarks is 32.
                        failMarks |= 1 << i;
                    }
                }
            } catch (Throwable t) {
                // -1 means the check itself threw, which is distinct from a bitmask of denials.
                failMarks = -1;
            }
            int cfg = getLocationWifiState(context);
            StringBuilder sb = new StringBuilder();
            sb.append(Build.VERSION.SDK_INT);
            sb.append("&");
            sb.append(targetLevel);
            sb.append("&");
            sb.append(failMarks);
            sb.append("&");
            sb.append(cfg);
            str = sb.toString();
        } catch (Throwable t2) {
            str = "";
        }
        return str;
    }

    /**
     * 获取位置和wifi的状态
     *
     * @param context 环境
     * @return 各状态位之和，context为空时返回-1
     */
    public static int getLocationWifiState(Context context) {
        // Returns a sum of flags, each added when a condition is absent: 1 telephony check fails,
        // 2 Wi-Fi off, 4 GPS off, 8 Wi-Fi not queried, 16 no GPS provider, 32 scan-always off. One
        // of 64, 128, 256 or 512 is added for location_mode 0 to 3.
        boolean gpsEnabled;
        boolean hasGpsProvider;
        if (context == null) return -1;
        int superCode1 = 0;
        try {
            // superCode1 is 1 only when a TelephonyManager exists and TraceIds.type equals 5. Any
            // exception leaves it at 0.
            superCode1 = (null == ((TelephonyManager) context.getSystemService("phone")) || TraceIds.type != 5) ? 0 : 1;
        } catch (Exception exception) {
        }
        int locationMode = 0;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            if (null != locationManager) {
                try {
                    // The setting is read separately so a failure leaves locationMode at 0 without
                    // skipping the provider checks.
                    locationMode = Settings.Secure.getInt(context.getContentResolver(), "location_mode");
                } catch (Throwable ignored) {
                }
                gpsEnabled = locationManager.isProviderEnabled("gps");
                List<String> allProviders = locationManager.getAllProviders();
                hasGpsProvider = null != allProviders && allProviders.contains("gps");
            } else {
                hasGpsProvider = false;
                gpsEnabled = false;
            }
        } catch (Exception ignored) {
            gpsEnabled = false;
            hasGpsProvider = false;
        }
        boolean isWifiOn = false;
        int scanAlwaysAvailable = 0;
        // 是否成功查询到扫描状态
        boolean wifiQueried = false;
        try {
            // wifiQueried turns true only after both Wi-Fi calls succeed. A throw from
            // isScanAlwaysAvailable leaves it false and scanAlwaysAvailable at 0.
            WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
            if (null != wifiManager) {
                isWifiOn = wifiManager.isWifiEnabled();
                scanAlwaysAvailable = wifiManager.isScanAlwaysAvailable() ? 1 : 0;
                wifiQueried = true;
            }
        } catch (Throwable ignored) {
        }
        int result = 0;
        // result is still 0 here, so this assignment acts like adding 2.
        if (!isWifiOn) result = 0 + 2;
        if (!wifiQueried) {
            result += 8;
        }
        if (scanAlwaysAvailable == 0) {
            result += 32;
        }
        if (superCode1 == 0) {
            result++;
        }
        if (!gpsEnabled) {
            result += 4;
        }
        if (!hasGpsProvider) {
            result += 16;
        }
        // A location_mode outside 0 to 3 adds nothing. Example: Wi-Fi on and queried, scan
        // available, superCode1 1, GPS present and on, mode 3, gives 512.
        return result + ((locationMode == 0) ? 64 : locationMode == 1 ? 128 : locationMode == 2 ? 256 : locationMode == 3 ? 512 : 0);
    }

    /**
     * Unlike getLocationWifiState, this has no null guard, so it needs a non-null context.
     */
    public static final boolean isLocationEnabled(Context context) {
        return LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager.class));
    }

    /**
     * A null obj passes. Anything else must report exactly expectedArity, or a ClassCastException
     * naming kotlin.jvm.functions.FunctionN is thrown.
     */
    public static void checkFunctionArity(int expectedArity, Object obj) {
        if (obj != null && !isFunctionOfArity(expectedArity, obj)) {
            throwClassCastException(obj, "kotlin.jvm.functions.Function" + expectedArity);
            // throwClassCastException never returns normally, so this statement is not reached.
            throw null;
        }
    }

    /**
     * Output is Base64 of a 4-byte little-endian prefix holding input.length() in UTF-16 chars,
     * not bytes, followed by the GZIP data. "abc" gives the prefix 03 00 00 00.
     */
    public static String compressToBase64(String input) {
        String output;
        // URL_SAFE alone leaves Android's default padding and line wrapping in place, so decoders
        // must accept those.
        try {
            // 计算原始字符串的长度
            int originalLength = input.length();
            // 创建一个4字节的字节缓冲区，用于存放原始字符串的长度
            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            // 设置字节顺序为小端序
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // 将原始字符串的长度写入字节缓冲区
            byteBuffer.putInt(originalLength);
            // 获取字节缓冲区中的字节数组
            byte[] lengthBytes = byteBuffer.array();
            // 创建一个ByteArrayOutputStream对象，用于存储压缩后的数据
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(originalLength);
            // 创建一个GZIPOutputStream对象，用于压缩数据
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            // 将原始字符串转换为UTF-8编码，并写入GZIPOutputStream对象
            gzipOutputStream.write(input.getBytes(StandardCharsets.UTF_8));
            // 关闭GZIPOutputStream对象
            gzipOutputStream.close();
            // 关闭ByteArrayOutputStream对象
            byteArrayOutputStream.close();
            // 创建一个新的字节数组，用于存储最终的结果，
            // 其中前4个字节为原始字符串的长度，后面跟着压缩后的数据
            byte[] result = new byte[byteArrayOutputStream.toByteArray().length + 4];
            // 将原始字符串的长度写入结果数组中
            System.arraycopy(lengthBytes, 0, result, 0, 4);
            // 将压缩后的数据写入结果数组中
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, result, 4,
                    byteArrayOutputStream.toByteArray().length);
            // 将结果数组转换为URL安全的Base64编码，并返回结果
            output = Base64.encodeToString(result,
                    Base64.URL_SAFE);
        } catch (Exception e) {
            // Any failure, such as a null input, gives "" rather than null.
            output = "";
        }
        return output;
    }

    /**
     * 删除所有行共同的最小缩进，并去掉首尾的空白行
     *
     * @param text 字符串
     * @return 处理后的字符串
     */
    public static String trimIndent(String text) {
        // 分割成列表
        List lines = StringsKt.lines(text);
        // 过滤出非空行
        ArrayList nonBlankLines = new ArrayList<>();
        // Blank lines are left out of the indent count, so an empty line between indented lines
        // does not force the minimum to 0.
        for (Object element : lines) {
            if (!StringsKt.isBlank((String) element)) {
                nonBlankLines.add(element);
            }
        }
        ArrayList indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
        // 计算每个非空行开头的空白字符数
        for (Object item : nonBlankLines) {
            String line = (String) item;
            // For a line that is not blank this finds the first non-whitespace index, which is its
            // indent.
            int how = -1;
            for (int i = 0, length = line.length(); i < length; i++) {
                if (!CharsKt.isWhitespace(line.charAt(i))) {
                    how = i;
                    break;
                }
            }
            if (how == -1) {
                how = line.length();
            }
            indents.add(Integer.valueOf(how));
        }
        // 找到其中最小的空格数
        Iterator iterator = indents.iterator();
        // min stays null when every line is blank, and then no indent is removed.
        Comparable min;
        if (!(iterator.hasNext())) {
            min = null;
        } else {
            min = (Comparable) iterator.next();
            while (iterator.hasNext()) {
                Comparable value = (Comparable) iterator.next();
                if (min.compareTo(value) > 0) {
                    min = value;
                }
            }
        }
        Integer minCommonIndent = (Integer) min;
        int i2 = minCommonIndent != null ? minCommonIndent : 0;
        int length2 = text.length();
        // The lines.size() * 0 term adds nothing, so the builder simply starts at the input
        // length.
        int initialCapacity = length2 + (lines.size() * 0);
        Function1<String, String> transform = line -> line;
        // lines中最后一个元素下标
        int lastIndex = CollectionsKt.getLastIndex(lines);
        ArrayList destination = new ArrayList<>();
        // 逐行遍历lines
        int i3 = 0;
        // For "\n    a\n      b\n" the lines are "", "    a", "      b", "". The minimum indent is
        // 4 and the result is "a\n  b".
        for (Object linesItem : lines) {
            int i4 = i3;
            i3 = i4 + 1;
            // 如果下标小于0, 抛出异常
            if (i4 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String record = (String) linesItem;
            // 如果是第一行或最后一行, 并且是空行,那么record为空
            if ((i4 != 0 && i4 != lastIndex) || !StringsKt.isBlank(record)) {
                if (!(i2 >= 0)) {
                    String message = "Requested character count " + i2 +
                            " is less than zero.";
                    throw new IllegalArgumentException(message.toString());
                }
                // 去掉行首的最小缩进
                int lengthIndent = Math.min(i2, record.length());
                // Math.min keeps blank inner lines shorter than the common indent from throwing,
                // and such lines just become "".
                String transformed = transform.invoke(record.substring(lengthIndent));
                if (transformed != null) {
                    record = transformed;
                }
            } else {
                // A blank first or last line becomes null and is dropped. Blank lines inside the
                // text stay.
                record = null;
            }

            if (record != null) {
                destination.add(record);
            }
        }
        StringBuilder builder = new StringBuilder(initialCapacity);
        // Lines are joined with "\n" and no limit (-1), so the "..." truncation marker is never
        // used.
        CollectionsKt.joinTo(destination, builder, "\n", "", "", -1, "...", null);
        return builder.toString();
    }

    /**
     * 删除每行行首的空白字符及其后的"|"，并去掉首尾的空白行
     *
     * @param text 字符串
     * @return trimMargin处理后的字符串
     */
    public static String trimMargin(String text) {
        // 检查marginPrefix是否为空白字符串
        boolean what = !(StringsKt.isBlank("|"));
        // The margin prefix is fixed as "|", so this check always passes.
        if (!what) {
            throw new IllegalArgumentException("marginPrefix must be non-blank string.".toString());
        }
        // 分割
        List lines = StringsKt.lines(text);
        int length2 = text.length();
        int initialCapacity = length2 + (lines.size() * 0);
        Function1<String, String> transform = line -> line;
        // lines中最后一个元素下标
        int lastIndex = CollectionsKt.getLastIndex(lines);
        ArrayList destination = new ArrayList<>();
        int i = 0;
        // 逐行遍历lines
        for (Object item : lines) {
            int index = i;
            i = index + 1;
            String record = null;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String line = (String) item;
            // 如果是第一行或最后一行并且是空行,那么record为空
            if ((index != 0 && index != lastIndex)
                    || !(StringsKt.isBlank(line))) {
                // Each line that is kept gets its leading whitespace scanned, and if the next
                // character is "|", everything through that bar is removed.
                int length = line.length();
                // 找到第一个非空白字符的位置
                int reserveLength = 0;
                // reserveLength ends at the first non-whitespace index, or -1 for an
                // all-whitespace line, which then keeps its original text.
                while (true) {
                    if (reserveLength >= length) {
                        reserveLength = -1;
                        break;
                    }
                    if (!CharsKt.isWhitespace(line.charAt(reserveLength))) {
                        break;
                    }
                    reserveLength++;
                }
                // 如果有这样的marginPrefix, 就对它进行越过
                if (reserveLength != -1
                        && StringsKt.startsWith(line,
                        "|", reserveLength, false)) {
                    // Example: "   |  x" becomes "  x". Spaces after the bar stay, and a line
                    // without a bar is kept unchanged.
                    record = line.substring("|".length() + reserveLength);
                }
                // A line whose first visible character is not "|" falls back to the full original
                // line, leading whitespace included.
                if (record == null || (record = transform.invoke(record)) == null) {
                    record = line;
                }
            }
            if (record != null) {
                destination.add(record);
            }
        }
        StringBuilder builder = new StringBuilder(initialCapacity);
        // As in trimIndent, blank first and last lines are dropped and the rest are joined with
        // "\n".
        CollectionsKt.joinTo(destination, builder, "\n", "", "", -1, "...", null);
        return builder.toString();
    }

    /**
     * 字符串为null、空串或全部由空白字符组成时返回true
     */
    public static boolean isBlank(String str) {
        // Uses Character.isWhitespace, so a null, an empty string and a string of only spaces,
        // tabs or newlines all count as blank.
        if (str != null) {
            int length = str.length();
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    if (!Character.isWhitespace(str.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !(isBlank(str));
    }

    /**
     * Two nulls are equal, and null never equals a non-null string.
     */
    public static boolean isEqualSafe(String o, String str2) {
        if (o == null) {
            return str2 == null;
        }
        return o.equals(str2);
    }

    /**
     * Builds a message of the form "java.lang.Integer cannot be cast to
     * kotlin.jvm.functions.Function2", with "null" as the class for a null object.
     */
    public static void throwClassCastException(Object obj, String targetType) {
        String className = obj == null ? "null" : obj.getClass().getName();
        ClassCastException exception = new ClassCastException(className + " cannot be cast to " + targetType);
        // Kotlin's TypeIntrinsics.throwCce trims only its own frames from the trace.
        TypeIntrinsics.throwCce(exception);
        // Never reached if TypeIntrinsics.throwCce throws, but it guarantees the method cannot
        // return normally.
        throw exception;
    }

    /**
     * A non-null transform wins and its result must be a CharSequence.
     */
    public static final void appendTo(StringBuilder sb, Object item, Function1 transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(item));
        } else if (item == null) {
            // A null item appends the four characters "null".
            sb.append((CharSequence) null);
        } else if (item instanceof CharSequence) {
            sb.append((CharSequence) item);
        } else if (item instanceof Character) {
            // A Character is appended as its char, not through toString.
            sb.append(((Character) item).charValue());
        } else {
            sb.append(String.valueOf(item));
        }
    }

    /**
     * Throws ClassCastException naming kotlin.collections.MutableList when obj is a Marker2 but
     * not a Tag. Otherwise it is a plain List cast, and null passes through.
     */
    public static List asMutableList(Object obj) {
        if (obj instanceof Marker2 && !(obj instanceof Tag)) {
            throwClassCastException(obj, "kotlin.collections.MutableList");
            throw null;
        }
        // A failed cast is rethrown after TypeIntrinsics.throwCce, so callers always see a
        // ClassCastException.
        try {
            return (List) obj;
        } catch (ClassCastException e) {
            TypeIntrinsics.throwCce(e);
            throw e;
        }
    }
}
