/*
 * Collects unrelated static helpers next to four abstract accessors that a subclass supplies. The
 * helpers cover extracting a trade token from a semicolon-separated result string and storing it,
 * writing string maps into private SharedPreferences, making a random IV, pruning a directory by
 * age, emptiness, total size and file count, finding the ZIP end-of-central-directory record,
 * locating an OBB expansion file, and checking manifest permission entries. Each helper works on
 * its arguments, device storage or preferences. Within the file, saveTradeToken relies on
 * parseTradeToken, findEndOfCentralDirectory on checkLittleEndian, and closeQuietly on rethrow.
 */
package com.google.reflow;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.google.zip.EndOfCentralDirectory;
import com.google.expansion.ExpansionFile;
import com.google.ad.SecurityUtils;
import com.google.deviceid.ArLog;
import com.google.deviceid.DeviceIdConfig;
import com.google.deviceid.FileOrderComparator;
import com.google.deviceid.LocationTask;
import com.google.deviceid.Prefs;
import com.google.deviceid.ReflowConfig;
import com.google.sysinfo.ManifestPermission;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * 封装的一些工具类函数~
 */
public abstract class ReflowUtil {
    /**
     * Holds the read and write external storage permission names, in that order.
     */
    public static final String[] STORAGE_PERMISSIONS = { "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    public static SharedPreferences getReflowPreferences() {
        return Prefs.e("LocationSDK_Reflow");
    }

    /**
     * Plain concatenation with the config's prefix first, so a null prefix yields "null" followed
     * by key.
     */
    public static String buildKey(ReflowConfig config, String key) {
        return config.r() + key;
    }

    public abstract Context getContext();

    public abstract DeviceIdConfig getConfig();

    public abstract LocationTask getRequestParams();

    public abstract void logError(String fun, String msg, Throwable e);

    /*
     * 解析 result={...} 中以 & 分隔的 trade_token 字段，值可带引号
     */
    public static String parseTradeToken(String result) {
        // Null or empty input returns null without splitting.
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        String tradeToken = null;

        // Example: resultStatus={9000};result={a=1&trade_token="abc"} splits into two entries, and
        // only the second has the result={...} shape, so "abc" is returned.
        String[] kvs = result.split(";");
        // The outer loop does not stop at a match, so a later result={...} entry that also holds a
        // token overwrites an earlier one.
        for (int i = 0; i < kvs.length; i++) {
            if (!kvs[i].startsWith("result={") || !kvs[i].endsWith("}")) {
                continue;
            }
            final String resultVal = kvs[i].substring("result={".length(), kvs[i].length() - 1);
            final String[] params = resultVal.split("&");
            for (int j = 0; j < params.length; j++) {
                // The quoted form is tested first so its quotes are stripped; an unquoted value is
                // taken as-is to the end of the parameter, and trade_token= with nothing after it
                // gives an empty string.
                if (params[j].startsWith("trade_token=\"") && params[j].endsWith("\"")) {
                    tradeToken = params[j].substring("trade_token=\"".length(), params[j].length() - 1);
                    break;
                } else if (params[j].startsWith("trade_token=")) {
                    tradeToken = params[j].substring("trade_token=".length());
                    break;
                }
            }
        }

        return tradeToken;
    }

    /**
     * 将加密后的UMID保存到xxxwww_v2的umidtk字段里
     */
    public static synchronized void saveUmidToken(Context context, String umid) {
        // Writes only when both blank checks are false and context is non-null. Any
        // encryption or storage failure is swallowed and nothing is saved.
        if (!com.alipay.sdk.m.d0.a.a("xxxwww_v2") && !com.alipay.sdk.m.d0.a.a("umidtk") && (context != null)) {
            try {
                umid = com.alipay.sdk.m.e0.c.a(com.alipay.sdk.m.e0.c.a(), umid);
                HashMap<String, String> setMap = new HashMap<>();
                setMap.put("umidtk", umid);
                saveStringMap(context, "xxxwww_v2", setMap);
            } catch (Throwable e) {
                return;
            }
        }
    }

    /**
     * The store is opened in MODE_PRIVATE, and every entry of setMap is put as a string, replacing
     * any existing value under the same key.
     */
    public static void saveStringMap(Context context, String prefName, HashMap<String, String> setMap) {
        final SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        if (editor == null) {
            return;
        }
        for (String key : setMap.keySet()) {
            final String val = setMap.get(key);
            editor.putString(key, val);
        }
        // commit() writes synchronously on the calling thread, so the values are persisted when
        // this method returns.
        editor.commit();
    }

    /**
     * Any Throwable from parsing, logging or storing is caught here, reported under the name
     * SaveTradeTokenError and logged, so callers never see an exception.
     */
    public static void saveTradeToken(com.alipay.sdk.m.w.a payContext, Context context, String result) {
        try {
            final String tradeToken = ReflowUtil.parseTradeToken(result);
            // The log line only shows whether a token was found, masking its value as ***.
            com.alipay.sdk.m.y.g.b("mspl", "trade token: " + (tradeToken == null ? "null" : "***"));
            if (!TextUtils.isEmpty(tradeToken)) {
                com.alipay.sdk.m.y.m.b(payContext, context, "pref_trade_token", tradeToken);
            }
        } catch (Throwable e) {
            com.alipay.sdk.m.m.a.a(payContext, "biz", "SaveTradeTokenError", e);
            com.alipay.sdk.m.y.g.a(e);
        }
    }

    /**
     * A fresh SecureRandom fills an array as long as the cipher's block size, e.g. 16 bytes for
     * AES; a cipher that is not a block cipher reports a block size of 0, giving an empty array.
     */
    public static byte[] createIv(Cipher cipher, String key) {
        SecureRandom rng = new SecureRandom();
        int size = cipher.getBlockSize();
        byte[] iv = new byte[size];

        rng.nextBytes(iv);

        return iv;
    }

    /**
     * Multi-byte reads such as getInt and getShort follow the buffer's order, so callers that
     * parse little-endian records check it here and get IllegalArgumentException otherwise.
     */
    public static void checkLittleEndian(ByteBuffer bb) {
        if (bb.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    /**
     * 按过期时间、空文件、目录总大小和文件数量清理目录，匹配忽略正则的文件不按大小清理
     */
    public static void cleanDirectory(String dirPath, long expiredTimes, long dirSize, int maxFileCount,
                                      List<String> ignoreFileNames) {
        // 目录不存在直接返回
        final File targetDir = new File(dirPath);
        if (!targetDir.exists() || !targetDir.isDirectory()) {
            return;
        }

        // A null ignore list is treated as empty, so the regex loop below never sees null.
        if (null == ignoreFileNames) {
            ignoreFileNames = Collections.<String> emptyList();
        }

        if (ArLog.F()) {
            ArLog.G("ReflowUtil", "cleanDirStrategy: " + dirPath + ", " + expiredTimes + "ms, " + dirSize + ", " + maxFileCount + ", " + ignoreFileNames);
        }

        // 获取清理目录列表
        final File[] files = targetDir.listFiles();

        if (ArLog.F()) {
            ArLog.G("ReflowUtil", "cleanDirStrategy: listFiles() length=" + (null == files ? "null" : files.length));
        }

        // 空目录直接返回
        if (ArLog.T(files)) {
            return;
        }

        // 忽略清理项编译
        final List<Pattern> compilePaths = new ArrayList<>();
        // Pattern.compile throws PatternSyntaxException on a bad regex, which aborts the call
        // before any file is looked at.
        for (String path : ignoreFileNames) {
            compilePaths.add(Pattern.compile(path));
        }

        long nowTime = System.currentTimeMillis();

        final List<File> remainList = new ArrayList<>();
        long remainFileLen = 0;

        long delFileCount = 0;
        long delFileLen = 0;
        // Only direct regular files are handled; subdirectories are skipped and not descended
        // into.
        for (File file : files) {
            if (null == file || !file.exists() || file.isDirectory()) {
                continue;
            }
            final String fileName = file.getName();
            final long fileLen = file.length();
            final long lastModified = file.lastModified();

            // 过期时间处理
            final boolean isExpired = Math.abs(nowTime - lastModified) > expiredTimes;

            // 空文件清理
            final boolean isEmpty = fileLen == 0;

            // Expired or empty files fall through to the delete step even if their name matches an
            // ignore pattern, while matching files that are fresh and non-empty are neither kept
            // in remainList nor counted toward the size and count limits.
            if (!isExpired && !isEmpty) {
                // 忽略判定
                boolean isIgnore = false;
                for (Pattern compilePath : compilePaths) {
                    if (compilePath.matcher(fileName).matches()) {
                        isIgnore = true;

                        if (ArLog.F()) {
                            ArLog.G("ReflowUtil", "cleanDirStrategy: ignore fileName by regex:" + fileName + ", " + compilePath.pattern());
                        }
                        break;
                    }
                }

                if (isIgnore) {
                    continue;
                }

                // 非过期、非空、非忽略的加入保留列表
                remainFileLen += fileLen;
                remainList.add(file);

                continue;
            }

            // These counters feed only the step-one log line and are reset afterwards.
            ++delFileCount;
            delFileLen += fileLen;

            // 删除超出日期限制或为空的文件
            final boolean deleteFlag = SecurityUtils.h(file);

            if (ArLog.F()) {
                ArLog.G("ReflowUtil", "cleanDirStrategy: delete file: expired=" + isExpired + ", fileLen=" + fileLen +
                        ", curT=" + nowTime + ", lastModified=" + lastModified + ", deleteFlag=" + deleteFlag + ", fileNam=" + fileName);
            }
        }

        if (ArLog.F()) {
            ArLog.G("ReflowUtil", "cleanDirStrategy: step1 : remainFileCount=" + remainList.size() + ", remainFileLen=" + remainFileLen +
                    ", delFileCount=" + delFileCount + ", delFileLen=" + delFileLen);
        }

        // 第二步只统计按空间和数量删除的文件
        delFileCount = 0;
        delFileLen = 0;

        // 磁盘空间处理
        if (remainFileLen > dirSize || remainList.size() > maxFileCount) {
            Collections.sort(remainList, new FileOrderComparator(1));
            // 获取超出的下标
            int tmpIdx = 0;
            long tmpLen = 0;
            // The prefix grows while its total is still below dirSize and its length below
            // maxFileCount; e.g. with dirSize 100, maxFileCount 10 and sorted lengths 60, 50, 30,
            // tmpLen goes 0 to 60 to 110, the loop stops at tmpIdx 2, and only the 30-byte file is
            // removed, so the file that crosses the budget is kept.
            for (tmpIdx = 0; tmpIdx < remainList.size(); ++tmpIdx) {
                if (tmpLen >= dirSize || tmpIdx >= maxFileCount) {
                    break;
                }
                tmpLen += remainList.get(tmpIdx).length();
            }
            if (ArLog.F()) {
                ArLog.G("ReflowUtil", "cleanDirStrategy: tmpIdx=" + tmpIdx + ", size=" + remainList.size());
            }
            // Clamps the cut point to the list bounds before calling subList.
            final int deleteFromIdx = Math.min(Math.max(tmpIdx, 0), remainList.size());
            final List<File> subList = new ArrayList<>(remainList.subList(deleteFromIdx, remainList.size()));
            // The tail is copied before removeAll so remainList can be changed without disturbing
            // the sublist view.
            remainList.removeAll(subList);

            delFileCount = subList.size();
            // Derived from totals rather than summing the removed files, e.g. 140 - 110 = 30 in
            // the example above.
            delFileLen = remainFileLen - tmpLen;
            remainFileLen = tmpLen;

            // 输出日志
            final StringBuilder builder = new StringBuilder("cleanDirStrategy: delete files exceed dirSize "
                    + subList.size() + "-[" + deleteFromIdx + "," + remainList.size() + ") :");
            // Each file in the tail goes to SecurityUtils.h; names, timestamps and results are
            // appended to the log text only when logging is on.
            for (int i = 0; i < subList.size(); ++i) {
                final File f = subList.get(i);
                final boolean delSucc = SecurityUtils.h(f);

                if (ArLog.F()) {
                    builder.append(i == 0 ? "" : ";").append(f.getName()).append(",").append(f.lastModified()).append(",").append(delSucc);
                }
            }

            if (ArLog.F()) {
                ArLog.G("ReflowUtil", builder.toString());
            }
        }

        if (ArLog.F()) {
            ArLog.G("ReflowUtil", "cleanDirStrategy: step2 : remainFileCount=" + remainList.size()
                    + ", remainFileLen=" + remainFileLen + ", delFileCount=" + delFileCount + ", delFileLen=" + delFileLen);
        }
    }

    /**
     * Builds a half-open range message, e.g. (5, 5) gives "Random range is empty: [5, 5).".
     */
    public static final String emptyRangeMessage(Number from, Number until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * Uses the first entry whose name equals the requested one; a missing entry throws
     * IllegalStateException and a maxSdkVersion below the requested minimum throws
     * IllegalArgumentException.
     */
    public static void checkManifestPermission(ArrayList<ManifestPermission> permissions, String requestPermissionName, int requestMinMaxSdkVersion) {
        ManifestPermission actualPermission = null;
        for (ManifestPermission permission : permissions) {
            if (TextUtils.equals(permission.name, requestPermissionName)) {
                actualPermission = permission;
                break;
            }
        }

        if (null == actualPermission) {
            throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\""
                    + requestPermissionName + "\" />");
        }

        final int actualMaxSdkVersion = actualPermission.maxSdkVersion;
        // Example: an entry with maxSdkVersion 28 against a request of 29 fails with the
        // minimum-requirement text; when the request is Integer.MAX_VALUE, any smaller value fails
        // and the message asks for the attribute to be removed.
        if (actualMaxSdkVersion < requestMinMaxSdkVersion) {
            throw new IllegalArgumentException("The AndroidManifest.xml file <uses-permission android:name=\""
                    + requestPermissionName + "\" android:maxSdkVersion=\"" + actualMaxSdkVersion + "\" /> does not meet the requirements, "
                    + (Integer.MAX_VALUE != requestMinMaxSdkVersion ? "the minimum requirement for maxSdkVersion is " + requestMinMaxSdkVersion : "please delete the android:maxSdkVersion=\""
                    + actualMaxSdkVersion + "\" attribute"));
        }
    }

    /**
     * Returns quietly when closeable is null; otherwise either lets the close failure escape
     * through rethrow or attaches it to cause.
     */
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        Throwable exception = null;
        try {
            if (closeable == null) {
                return;
            }

            // With no earlier failure, a close() failure propagates. With one, the close failure
            // is added to cause as a suppressed exception and is not thrown.
            if (cause == null) {
                closeable.close();
                return;
            }

            try {
                closeable.close();
            } catch (Throwable e) {
                exception = e;
            }

            if (exception != null) {
                ExceptionsKt.addSuppressed(cause, exception);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile raf, int maxCommentSize) throws IOException {
        // The ZIP comment length is a 16-bit field, so no comment can be longer than 65535 bytes.
        if (maxCommentSize < 0 || maxCommentSize > 65535) {
            throw new IllegalArgumentException("maxCommentSize: " + maxCommentSize);
        }

        final long archiveSize = raf.length();
        // A file shorter than the fixed 22-byte end-of-central-directory record cannot hold one,
        // so null is returned.
        if (archiveSize < 22L) {
            return null;
        }

        // Example: a 1000-byte archive with maxCommentSize 100 gives a 100-byte comment window, a
        // 122-byte buffer, and a read starting at file offset 878.
        int maxCommentLength = (int) Math.min(maxCommentSize, archiveSize - 22L);

        // Read up to maxCommentSize + 22 bytes from the end and save
        // to eocdBuffer
        long eocdBufferSize = maxCommentLength + 22;
        ByteBuffer eocdBuffer = ByteBuffer.allocate((int) eocdBufferSize);
        eocdBuffer.order(ByteOrder.LITTLE_ENDIAN);

        long eocdStartInFile = archiveSize - eocdBuffer.capacity();
        raf.seek(eocdStartInFile);
        raf.readFully(eocdBuffer.array(), eocdBuffer.arrayOffset(), eocdBuffer.capacity());

        // Scan backward, expecting EOCD at end of the buffer; the comment length
        // field must equal the number of bytes following the 22-byte record.
        int eocdStart = -1;
        checkLittleEndian(eocdBuffer);
        int start = eocdBuffer.capacity() - 22;
        // Limits the backward scan to at most 65535 bytes, the longest possible comment.
        int end = start - Math.min(start, 65535);
        for (int i = start; i >= 0 && i >= end; i--) {
            // Checks the ZIP end-of-central-directory signature and the unsigned 16-bit comment
            // length at record offset 20; in the example, a record at i = 90 must declare a
            // comment of 100 - 90 = 10 bytes, so a stray signature inside the comment is rejected.
            if (eocdBuffer.getInt(i) == 0x06054b50 &&
                    (0xffff & eocdBuffer.getShort(i + 22 - 2)) == (start - i)) {
                eocdStart = i;
                break;
            }
        }

        if (eocdStart == -1) {
            return null;
        }

        ((Buffer) eocdBuffer).position(eocdStart);
        // The slice runs from the record start to the buffer's end, so it holds the 22-byte record
        // followed by its comment.
        eocdBuffer = eocdBuffer.slice();
        // slice() returns a big-endian buffer, so little-endian order is set again for the
        // record's fields.
        eocdBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The second argument is the record's absolute offset in the file, e.g. 878 + 90 = 968.
        return new EndOfCentralDirectory(eocdBuffer, eocdStartInFile + eocdStart);
    }

    // 以下这个方法可以读取到Android/obb目录下面的扩展资源包
    public static ExpansionFile getExpansionFiles(Activity activity, int versionCode) throws IOException {
        String packageName = activity.getPackageName();
        Vector<String> ret = new Vector<String>();

        // Nothing is looked up unless external storage is mounted; in that case, or with a
        // versionCode of 0 or less, null is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File root = Environment.getExternalStorageDirectory();
            File expPath = new File(root.toString() + "/Android/obb/" + packageName);
            if (expPath.exists() && versionCode > 0) {
                // Example: versionCode 12 and package com.example.app give
                // main.12.com.example.app.obb inside Android/obb/com.example.app.
                String mainPath = expPath + File.separator + "main." + versionCode + "." + packageName + ".obb";
                File mainFile = new File(mainPath);
                if (mainFile.isFile()) {
                    ret.add(mainPath);
                }
            }
        }

        String[] retArray = new String[ret.size()];
        ret.toArray(retArray);

        ExpansionFile expansionFile = null;
        // The first path constructs the ExpansionFile, and every later path is handed to its a
        // method.
        for (String path : retArray) {
            if (expansionFile == null) {
                expansionFile = new ExpansionFile(path);
            } else {
                expansionFile.a(path);
            }
        }

        return expansionFile;
    }

    public static CoroutineContext mergeContext(CoroutineContext context, CoroutineContext right) {
        // This is an identity check. Merging the empty context leaves context unchanged.
        if (right != (CoroutineContext) EmptyCoroutineContext.INSTANCE) {
            context = context.plus(right);
        }

        return context;
    }

    /**
     * Generic erasure turns the cast into a no-op, so a checked exception is thrown without being
     * declared; the RuntimeException return type lets callers write throw rethrow(e) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static Method reflectMethod;
}
