/*
 * Static helpers for an Android app, grouped around separate jobs: walking file trees to delete or
 * size them, choosing an AdHandler by a numeric code, and deciding whether the installed-app list
 * may be queried. Others forward stat records to an Alipay SDK context object, apply an in-place
 * RC4-style byte transform, build default objects from generic type descriptions such as
 * "list<int32>", and read a channel string from a file trailer. Links between methods are few:
 * canQueryInstalledApps first asks isRuntimePermission, createDefaultInstance gets its ordered
 * type names from pushTypeName, throwIfError rethrows through sneakyThrow, and readChannel checks
 * its trailer against emptyBytes. writeRecord and submitRecord are static synchronized, so they
 * serialize on the class lock.
 */
package com.google.ad;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.google.adapi.AdHandler;
import com.google.cipher.Rc4State;
import com.google.rewardad.baidu.BaiduAdSdk;
import com.google.error.ObjectCreateException;
import com.google.permission.PermissionResultHandler;
import com.google.rewardad.KsAdAdapter;
import com.google.permission.PermissionRequest;
import com.google.actions.ActionRegistry;
import com.google.result.Failure;
import com.google.rewardad2.RewardAdManager;
import com.google.ttads.TTAdProvider;
import com.google.sysinfo.PermissionUtils;
import com.google.sysinfo.SystemInfo;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class CashierUtils {

    /**
     * Expected trailer for readChannel: each of the eight bytes read from the end of the file is
     * compared with the element of this array at the same index.
     */
    public static final byte[] emptyBytes = {};
    public static int retryCount;

    public static volatile boolean running;
    public static boolean checked;
    public static boolean enabled;

    public static com.alipay.sdk.m.j.a buildSeqResult() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            com.alipay.sdk.m.j.c apdidTokenBase64 = new com.alipay.sdk.m.j.c(com.alipay.sdk.m.w.b.c().d());
            Context context = com.alipay.sdk.m.w.b.c().a;
            long incrementStoredCounter;
            // The counter is read while holding the lock on com.alipay.sdk.m.m.a.d.class, so
            // callers that take the same lock never interleave on it.
            synchronized (com.alipay.sdk.m.m.a.d.class) {
                incrementStoredCounter = com.alipay.sdk.m.m.a.d.a(context);
            }
            // The counter is narrowed to short, keeping only its low 16 bits: 70000 becomes 4464.
            return com.alipay.sdk.m.j.a.a("", currentTimeMillis, apdidTokenBase64, (short) ((int) incrementStoredCounter), new com.alipay.sdk.m.j.f());
        } catch (Exception unused) {
            // Any failure above falls back to a result with a zero timestamp and a zero counter;
            // if even that fails, null is returned.
            try {
                return com.alipay.sdk.m.j.a.a("", 0L, new com.alipay.sdk.m.j.c(""), (short) 0, new com.alipay.sdk.m.j.f());
            } catch (Exception unused2) {
                return null;
            }
        }
    }

    /**
     * Empties a directory tree: files at every depth are deleted and subdirectories are descended,
     * but no directory, including the one passed in, is deleted itself. A missing path or a plain
     * file does nothing, and a null listing stops silently.
     */
    public static final void deleteRecursively(File file) {
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return;
            }
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    deleteRecursively(file2);
                } else {
                    file2.delete();
                }
            }
        }
    }

    public static final void requestPermissions(Activity activity) {
        // instanceof is false for null, so a null argument reaches the early return below.
        if (!(activity instanceof Activity)) {
            activity = null;
        }
        if (activity == null) {
            return;
        }
        PermissionRequest permissionRequest = new PermissionRequest(activity);
        String[] strArr = ActionRegistry.requiredPermissions;
        // Arrays.copyOf gives a fresh array, so the request list is built from a copy of
        // ActionRegistry.requiredPermissions rather than the shared array.
        permissionRequest.permissions(PermissionUtils.toList(Arrays.copyOf(strArr, strArr.length)));
        // The outcome is delivered to a PermissionResultHandler bound to the same activity.
        permissionRequest.request(new PermissionResultHandler(activity));
    }

    /**
     * Always throws UnsupportedOperationException; it never returns to its caller.
     */
    public static void throwInlineOnly() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    /**
     * Puts str first: concat(5, "a") gives "a5", and a null obj appears as "null".
     */
    public static String concat(Object obj, String str) {
        return str + obj;
    }

    /**
     * Non-Failure values, including null, pass without effect; a Failure's stored exception is
     * rethrown through sneakyThrow, so checked exceptions escape without being declared.
     */
    public static final void throwIfError(Object obj) {
        if (obj instanceof Failure) {
            throw sneakyThrow(((Failure) obj).exception);
        }
    }

    /**
     * Returns the length of a plain file, or the recursive sum of all file lengths under a
     * directory. The total is only stored once the loop finishes, so an exception partway through
     * yields 0 rather than a partial sum; a null listing also gives 0.
     */
    public static final long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long j = 0;
        try {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                long j2 = 0;
                int length = listFiles.length;
                int i = 0;
                while (i < length) {
                    File file2 = listFiles[i];
                    i++;
                    j2 += file2.isDirectory() ? folderSize(file2) : file2.length();
                }
                j = j2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * Maps a strategy code to an AdHandler singleton: 2 gives RewardAdManager, 3 BaiduAdSdk, 4
     * KsAdAdapter, and 1 or any other value, such as 0 or 5, falls back to TTAdProvider.instance.
     */
    public static final AdHandler selectStrategy(int i) {
        AdHandler provider = TTAdProvider.instance;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        provider = KsAdAdapter.INSTANCE;
                    }
                } else {
                    provider = BaiduAdSdk.INSTANCE;
                }
            } else {
                provider = RewardAdManager.INSTANCE;
            }
        }
        return provider;
    }

    /**
     * Applies an RC4-style keystream to bArr in place and returns that same array, so running it
     * again on the output restores the input. The state table starts as the identity permutation
     * 0..255 and is shuffled by the key schedule before any data byte is touched.
     */
    public static byte[] rc4Transform(byte[] bArr) {
        Rc4State bVar = new Rc4State();
        int[] iArr = bVar.state;
        for (int i = 0; i < 256; i++) {
            iArr[i] = i;
        }
        bVar.i = 0;
        bVar.j = 0;
        int i2 = 0;
        int i3 = 0;
        // If key scheduling throws, null is returned and bArr is left unchanged.
        try {
            for (int i4 = 0; i4 < 256; i4++) {
                i3 = ("".charAt(i2) + iArr[i4] + i3) % 256;
                int i5 = iArr[i4];
                iArr[i4] = iArr[i3];
                iArr[i3] = i5;
                i2 = (i2 + 1) % 256;
            }
        } catch (Exception e) {
            // key scheduling failed, no usable state
            return null;
        }
        int i6 = bVar.i;
        int i7 = bVar.j;
        int i8 = 0;
        // Generation step: i advances by one, j by the state value at i, the two entries swap, and
        // the entry at their sum mod 256 is XORed into the current byte.
        while (i8 < bArr.length) {
            i6 = (i6 + 1) % 256;
            int i9 = iArr[i6];
            i7 = (i7 + i9) % 256;
            iArr[i6] = iArr[i7];
            iArr[i7] = i9;
            bArr[i8] = (byte) (((byte) iArr[(iArr[i6] + i9) % 256]) ^ bArr[i8]);
            i8++;
        }
        bVar.i = i6;
        bVar.j = i7;
        return bArr;
    }

    /**
     * Same ordering as Integer.compare: (3, 7) gives -1, (7, 7) gives 0, (9, 7) gives 1.
     */
    public static int compareInts(int i1, int i2) {
        if (i1 < i2) {
            return -1;
        }
        if (i1 == i2) {
            return 0;
        }
        return 1;
    }

    /**
     * Hashes the UTF-8 bytes of str with SHA-1 and appends the formatted form of each of the 20
     * digest bytes. Blank input and any exception both yield null.
     */
    public static String sha1Hex(String str) {
        try {
            if (SystemInfo.isBlank(str)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(str.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format("", Byte.valueOf(digest[i])));
            }
            return sb.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Decides whether GET_INSTALLED_APPS is a runtime permission. When the platform defines it,
     * its base protection must be 1, the dangerous level: API 28 and later read getProtection(),
     * older releases mask protectionLevel with 15 to drop the flag bits. When it is undefined, the
     * secure setting oem_installed_apps_runtime_permission_enable must equal 1, and a missing
     * setting means false.
     */
    public static boolean isRuntimePermission(Context context) {
        boolean z;
        PermissionInfo permissionInfo = null;
        try {
            permissionInfo = context.getPackageManager().getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (permissionInfo != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                if (permissionInfo.getProtection() != 1) {
                    return false;
                }
            } else if ((permissionInfo.protectionLevel & 15) != 1) {
                return false;
            }
            return true;
        }
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), "oem_installed_apps_runtime_permission_enable") != 1) {
                return false;
            }
            return true;
        } catch (Settings.SettingNotFoundException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /**
     * Returns whether the app may read the installed-app list. A runtime permission decides by
     * checkSelfPermission, where 0 is PERMISSION_GRANTED. Otherwise access is assumed unless
     * AlipayUtils reports MIUI, AppOpsManager declares OP_GET_INSTALLED_APPS and MIUI optimization
     * is on; only then is the app op consulted.
     */
    public static boolean canQueryInstalledApps(Context context) {
        boolean z;
        boolean z2;
        int i;
        if (isRuntimePermission(context)) {
            Handler handler = PermissionUtils.mainHandler;
            return context.checkSelfPermission("com.android.permission.GET_INSTALLED_APPS") == 0;
        }
        if (!AlipayUtils.isMiui()) {
            return true;
        }
        try {
            // Only the presence of the field matters here; either lookup failure means the op is
            // unknown and access is assumed.
            Class.forName(AppOpsManager.class.getName()).getDeclaredField("OP_GET_INSTALLED_APPS");
            z2 = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            z2 = false;
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
            z2 = false;
        }
        if (!z2) {
            return true;
        }
        if (!AlipayUtils.isMiuiOptimizationOn()) {
            return true;
        }
        Handler handler = PermissionUtils.mainHandler;
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int i2 = applicationInfo.uid;
        try {
            Class<?> cls = Class.forName(AppOpsManager.class.getName());
            try {
                // The field is static, so the object passed to get is ignored; if the field is
                // missing, the fixed code 10022 is used.
                i = (Integer) cls.getDeclaredField("OP_GET_INSTALLED_APPS").get(Integer.class);
            } catch (NoSuchFieldException e3) {
                e3.printStackTrace();
                i = 10022;
            }
            // checkOpNoThrow is called with this app's uid and package name; mode 0, MODE_ALLOWED,
            // gives true and any other mode false.
            if (((Integer) cls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, Integer.valueOf(i), Integer.valueOf(i2), packageName)).intValue() != 0) {
                z = false;
            } else {
                z = true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException | RuntimeException unused) {
            // Reflection failures default to allowing access rather than denying it.
            z = true;
        }
        return z;
    }

    /**
     * Shares the class lock with submitRecord, so the two never run at the same time. A null
     * context or payContext does nothing; any Throwable from the write goes to
     * com.alipay.sdk.m.y.g.a instead of propagating.
     */
    public static synchronized void writeRecord(Context context, com.alipay.sdk.m.w.a payContext, String str, String str2) {
        if (context != null && payContext != null) {
            try {
                AlipayUtils.appendRecord(context, payContext.n.d(str), str2);
            } catch (Throwable th) {
                com.alipay.sdk.m.y.g.a(th);
            }
        }
    }

    /**
     * Each record helper from here on returns silently when payContext is null and otherwise
     * forwards to payContext.n.
     */
    public static void recordMessage(com.alipay.sdk.m.w.a payContext, String str) {
        if (payContext == null) {
            return;
        }
        payContext.n.a("", str);
    }

    /**
     * Joins the two detail strings with a pipe: ("login", "ok", "200") passes "login" and
     * "ok|200".
     */
    public static void recordEvent(com.alipay.sdk.m.w.a payContext, String str, String str2, String str3) {
        if (payContext == null) {
            return;
        }
        com.alipay.sdk.m.m.b statRecorder = payContext.n;
        statRecorder.a(str, str2 + "|" + str3);
    }

    public static void recordException(com.alipay.sdk.m.w.a payContext, String str, String str2, Throwable th) {
        if (payContext == null) {
            return;
        }
        com.alipay.sdk.m.m.b statRecorder = payContext.n;
        statRecorder.c(str, str2, com.alipay.sdk.m.m.b.a(th));
    }

    /**
     * Uses the throwable's simple class name as the middle argument, for example IOException for a
     * java.io.IOException; th must be non-null whenever payContext is set, since getClass is
     * called on it.
     */
    public static void recordThrowable(com.alipay.sdk.m.w.a payContext, String str, Throwable th) {
        if (payContext != null) {
            String simpleName = th.getClass().getSimpleName();
            com.alipay.sdk.m.m.b statRecorder = payContext.n;
            statRecorder.c(str, simpleName, com.alipay.sdk.m.m.b.a(th));
        }
    }

    /**
     * The message puts str2 before the converted throwable, separated by a colon and space.
     */
    public static void recordError(com.alipay.sdk.m.w.a payContext, String str, Throwable th, String str2) {
        if (payContext == null) {
            return;
        }
        com.alipay.sdk.m.m.b statRecorder = payContext.n;
        statRecorder.c("", str, str2 + ": " + com.alipay.sdk.m.m.b.a(th));
    }

    /**
     * True for the primitive classes, void included, for String and for the boxed wrappers
     * including Void; any other class, such as List or an array class, gives false.
     */
    public static boolean isSimpleType(Class cls) {
        if (cls.isPrimitive()) {
            return true;
        }
        if (cls.equals(String.class)) {
            return true;
        }
        if (cls.equals(Integer.class)) {
            return true;
        }
        if (cls.equals(Long.class)) {
            return true;
        }
        if (cls.equals(Double.class)) {
            return true;
        }
        if (cls.equals(Float.class)) {
            return true;
        }
        if (cls.equals(Boolean.class)) {
            return true;
        }
        if (cls.equals(Short.class)) {
            return true;
        }
        if (cls.equals(Character.class)) {
            return true;
        }
        if (cls.equals(Byte.class)) {
            return true;
        }
        if (cls.equals(Void.class)) {
            return true;
        }
        return false;
    }

    // Strips trailing '>' characters, maps a short type name to its Java class name and puts it first in the list.
    public static void pushTypeName(ArrayList list, String str) {
        // str must be non-empty, since an empty string makes charAt(-1) throw. Example: "int32>>"
        // loses both '>' to become "int32" and is stored as java.lang.Integer; "char" maps to
        // java.lang.Byte, and a name with no mapping, such as a full class name, is stored
        // unchanged.
        int length = str.length();
        int i;
        do {
            i = length - 1;
            if (str.charAt(i) != '>') {
                break;
            }
            length = i;
        } while (i != 0);
        String name = str.substring(0, length);
        if (name.equals("int32")) {
            name = "java.lang.Integer";
        } else if (name.equals("bool")) {
            name = "java.lang.Boolean";
        } else if (name.equals("char")) {
            name = "java.lang.Byte";
        } else if (name.equals("double")) {
            name = "java.lang.Double";
        } else if (name.equals("float")) {
            name = "java.lang.Float";
        } else if (name.equals("int64")) {
            name = "java.lang.Long";
        } else if (name.equals("short")) {
            name = "java.lang.Short";
        } else if (name.equals("string")) {
            name = "java.lang.String";
        } else if (name.equals("list")) {
            name = "java.util.List";
        } else if (name.equals("map")) {
            name = "java.util.Map";
        }
        list.add(0, name);
    }

    /**
     * Null-tolerant equality: two nulls are equal, a null and a non-null never are, and otherwise
     * obj.equals(obj2) decides.
     */
    public static boolean equalsSafe(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    /**
     * Shares the class lock with writeRecord; a null context or payContext makes it a no-op.
     */
    public static synchronized void submitRecord(Context context, com.alipay.sdk.m.w.a payContext, String str, String str2) {
        if (context != null && payContext != null) {
            com.alipay.sdk.m.m.a.b(context, payContext, str, str2);
        }
    }

    /**
     * Passes the three strings to payContext.n.c unchanged.
     */
    public static void recordFailure(com.alipay.sdk.m.w.a payContext, String str, String str2, String str3) {
        if (payContext == null) {
            return;
        }
        payContext.n.c(str, str2, str3);
    }

    // Builds a default value for a generic type description such as "map<string,list<int32>>",
    // working from the innermost type outwards.
    public static Object createDefaultInstance(String str, boolean initialize, ClassLoader loader) {
        // Splitting phase: each segment before a '<' or ',' is pushed to the front, so the list
        // ends up reversed with the last segment first. "list<int32>" becomes [java.lang.Integer,
        // java.util.List].
        ArrayList list = new ArrayList<>();
        int indexOf = str.indexOf("<");
        int start = 0;
        while (start < indexOf) {
            pushTypeName(list, str.substring(start, indexOf));
            start = indexOf + 1;
            indexOf = str.indexOf("<", start);
            // The next boundary is whichever of the next '<' and the next ',' comes first; when
            // both are -1 the loop stops.
            int commaIndex = str.indexOf(",", start);
            if (indexOf == -1) {
                indexOf = commaIndex;
            }
            if (commaIndex != -1 && commaIndex < indexOf) {
                indexOf = commaIndex;
            }
        }
        // The remaining tail, with its closing '>' characters, is pushed last and is therefore
        // processed first.
        pushTypeName(list, str.substring(start, str.length()));
        Iterator iterator = list.iterator();
        Object current = null;
        Object pending = null;
        outer:
        while (true) {
            // pendingValue is cleared each time a map is completed and the outer loop restarts.
            Object pendingValue = null;
            while (iterator.hasNext()) {
                String typeName = (String) iterator.next();
                current = typeName;
                if (typeName.equals("java.lang.Integer")) {
                    current = 0;
                } else if (typeName.equals("java.lang.Boolean")) {
                    current = Boolean.FALSE;
                } else if (typeName.equals("java.lang.Byte")) {
                    current = (byte) 0;
                } else if (typeName.equals("java.lang.Double")) {
                    current = 0.0;
                } else if (typeName.equals("java.lang.Float")) {
                    current = 0.0F;
                } else if (typeName.equals("java.lang.Long")) {
                    current = 0L;
                } else if (typeName.equals("java.lang.Short")) {
                    current = (short) 0;
                } else {
                    if (typeName.equals("java.lang.Character")) {
                        throw new IllegalArgumentException("can not support java.lang.Character");
                    }
                    if (typeName.equals("java.lang.String")) {
                        current = "";
                    } else if (typeName.equals("java.util.List")) {
                        current = new ArrayList<>();
                    } else if (typeName.equals("java.util.Map")) {
                        current = new HashMap<>();
                    } else if (typeName.equals("Array")) {
                        current = "Array";
                    } else if (!typeName.equals("?")) {
                        // Any other name is loaded as a class, through loader when one is given,
                        // and built with its public no-arg constructor; failures are wrapped in
                        // ObjectCreateException.
                        try {
                            current = (loader != null ? Class.forName(typeName, initialize, loader) : Class.forName(typeName)).getConstructor()
                                    .newInstance();
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new ObjectCreateException(e);
                        }
                    }
                }
                // Building phase: pending carries the value built so far from an inner type to the
                // next, outer one.
                if (current instanceof String) {
                    String text = (String) current;
                    // Array with nothing pending yields an empty Byte[] that never becomes
                    // pending; "?" is skipped entirely.
                    if ("Array".equals(text)) {
                        if (pending == null) {
                            current = Array.newInstance(Byte.class, 0);
                        }
                        continue;
                    }
                    if ("?".equals(text)) {
                        continue;
                    }
                    if (pending != null) {
                        pendingValue = pending;
                    }
                } else {
                    boolean isList = current instanceof List;
                    int hasValue = 1;
                    // A list takes the pending element, so "list<int32>" returns [0]. A pending
                    // Byte instead becomes a one-element Byte[], so "list<char>" returns
                    // Byte[]{0}.
                    if (isList) {
                        if (pending != null && pending instanceof Byte) {
                            current = Array.newInstance(Byte.class, 1);
                            Array.set(current, 0, pending);
                            continue;
                        }
                        if (pending != null) {
                            ((List) current).add(pending);
                        }
                        pending = null;
                        continue;
                    }
                    // A map is filled only when both a key (pending) and a value (pendingValue)
                    // exist. For "map<int64,int32>" the order is int32, int64, map: 0 becomes
                    // pending, 0L shifts it into pendingValue, and the map receives 0L mapped to
                    // 0.
                    if (current instanceof Map) {
                        int hasKey = pending != null ? 1 : 0;
                        if (pendingValue == null) {
                            hasValue = 0;
                        }
                        if ((hasKey & hasValue) != 0) {
                            ((Map) current).put(pending, pendingValue);
                        }
                        pending = null;
                        continue outer;
                    }
                    if (pending != null) {
                        pendingValue = pending;
                    }
                }
                pending = current;
            }
            // The value built from the last, outermost name is returned; the list always holds at
            // least the final pushed name.
            return current;
        }
    }

    // The channel text is stored just before the trailing 8-byte magic, preceded by its 2-byte little-endian length.
    public static String readChannel(File file) throws Exception {
        // Trailer layout: channel bytes, their 2-byte little-endian length, then 8 magic bytes.
        // For a 1000-byte file with length 12, the magic sits at 992-999, the length at 990-991
        // and the channel text at 978-989.
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "");
            long length = randomAccessFile.length();
            byte[] magic = new byte[8];
            long magicOffset = length - 8;
            randomAccessFile.seek(magicOffset);
            randomAccessFile.readFully(magic);
            for (int i = 0; i < 8; i++) {
                // Any mismatching byte fails with "zip v1 magic not found".
                if (magic[i] != emptyBytes[i]) {
                    throw new Exception("zip v1 magic not found");
                }
            }
            long lengthOffset = magicOffset - 2L;
            randomAccessFile.seek(lengthOffset);
            byte[] lengthBytes = new byte[2];
            randomAccessFile.readFully(lengthBytes);
            // The length is a signed short, so values above 32767 read as negative and, like 0,
            // are rejected.
            short channelLength = ByteBuffer.wrap(lengthBytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
            if (channelLength <= 0) {
                throw new Exception("zip channel info not found");
            }
            randomAccessFile.seek(lengthOffset - channelLength);
            byte[] channelBytes = new byte[channelLength];
            randomAccessFile.readFully(channelBytes);
            // The text is decoded as UTF-8 and trimmed of surrounding whitespace.
            return new String(channelBytes, "UTF-8").trim();
        } finally {
            // The file is closed on every path, including each exception thrown above.
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
    }

    // Drops every stack frame up to and including the last one from the given class.
    public static void sanitizeStackTrace(String className, RuntimeException exception) {
        // If className never occurs, last stays -1 and becomes 0, so the trace is kept whole. With
        // frames [A, B, A, C] and className A, last is 2 and only [C] remains.
        StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;
        int last = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        last++;
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, last, length));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast at runtime, so any Throwable, checked or not, leaves here
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
