/*
 * Implements many unrelated roles in one object, and the integer kind set by every constructor
 * picks the role. The two untyped fields primary and secondary are reread under that role: a
 * location bridge (kind 4) that forwards to a TxLocationManagerImpl, network and upload callbacks,
 * a log-file uploader, a literal price table, a 3-axis angle helper, a slot table for scan entries
 * and a per-activity marker cache. Each method casts these fields to the types its own kind
 * stores, so calling it on an instance of another kind ends in a ClassCastException. The location
 * methods need init to have run first, because they all read the permission info and manager it
 * creates.
 */
package com.google.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import c.t.m.g.a7;

import com.google.ad.AdUtils;
import com.google.callback.ResponseSender;
import com.google.coder.ProbModelA;
import com.google.coder.ProbModelB;
import com.google.deviceid.ArLog;
import com.google.deviceid.DeviceIdStore;
import com.google.deviceid.DrEngine;
import com.google.deviceid.DrStatus;
import com.google.deviceid.EmptyBytes;
import com.google.deviceid.GnssInfo;
import com.google.deviceid.GpsProvider;
import com.google.deviceid.LocationConfig;
import com.google.deviceid.LocationController;
import com.google.deviceid.LocationListenerEntry;
import com.google.deviceid.OaidHelper;
import com.google.deviceid.PermissionInfo2;
import com.google.deviceid.ReflowTask;
import com.google.deviceid.RunMode;
import com.google.deviceid.RuntimeStatus;
import com.google.deviceid.SdkInitCallback;
import com.google.deviceid.SdkSettings;
import com.google.deviceid.TaskScheduler;
import com.google.deviceid.TencentLocationProvider;
import com.google.deviceid.TxLocationManagerImpl;
import com.google.deviceid.UserConfig;
import com.google.deviceid.WifiProvider;
import com.google.common.AppLogger;
import com.google.common.TaskRunnable;
import com.google.reflow.Logger2;
import com.google.scan.RangeConfig;
import com.google.scan.ScanEntry;
import com.google.ui.dialog.ActivityResolver;
import com.google.ui.dialog.AdMarker;
import com.google.upload.UploadHandler;
import com.google.upload.UploadListener;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationBridge;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.util.SoUtils;
import com.tencent.tmsbeacon.base.net.BResponse;
import com.tencent.tmsbeacon.base.net.NetException;
import com.tencent.tmsbeacon.base.net.RequestType;
import com.tencent.tmsbeacon.base.net.call.Callback;
import com.tencent.tmsbeacon.base.net.call.i;
import com.tencent.tmsbeacon.pack.AbstractResponseCommon;
import com.tencent.tmsbeacon.pack.ResponsePackage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

import me.dradalin.cosmo.easysdk.base.ServiceProvider$SdkViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class carries every role, so a maintainer adding a kind must keep its constructor and every
 * switch on kind in step, and must make sure that methods casting primary or secondary are only
 * reached for that kind.
 */
public class LocationBridgeAdapter implements UploadListener, TencentLocationBridge, ah, Callback {

    /**
     * Shared kind-0 instance, created lazily by getInstance and never replaced afterwards.
     */
    public static LocationBridgeAdapter instance;

    // Selects which role this instance plays; the meaning of primary/secondary depends on it.
    public int kind;
    /**
     * Typed per kind, for example the log directory for kind 5, a probability table for kinds 13
     * and 14, and a callback for kind 15 and the default network branch.
     */
    public Object primary;
    public Object secondary;

    /**
     * The second argument is ignored; only kind is stored and both fields stay null.
     */
    public LocationBridgeAdapter(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * The argument order is secondary before primary; the default network branch reads secondary
     * as the request and primary as the downstream callback.
     */
    public LocationBridgeAdapter(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 15 passes an already decoded response straight on. Every other kind treats the input as
     * raw bytes, decodes and checks it against the request in secondary, and only then hands a
     * payload to the callback in primary. Any check that fails throws NetException before the
     * callback runs.
     */
    @Override
    public final void onResponse(Object origin) throws NetException {
        switch (this.kind) {
            // No decoding is done here; a null callback just drops the response.
            case 15: {
                BResponse response = (BResponse) origin;
                Callback callback = (Callback) this.primary;
                if (callback != null) {
                    callback.onResponse(response);
                }
                return;
            }
            default: {
                // The cast assumes non-kind-15 callers always deliver a byte array.
                byte[] data = (byte[]) origin;

                com.tencent.tmsbeacon.base.util.c_2.a("[BeaconNet]", "raw response size: " + data.length, new Object[0]);

                AbstractResponseCommon response;
                byte[] toListener;
                // Event requests and other requests use different decoders, and only the non-event
                // path is checked against the request's command.
                if (i.a((i) this.secondary).getType() == RequestType.EVENT) {
                    response = (AbstractResponseCommon) com.tencent.tmsbeacon.base.net.c_2.d().f.b().a(data);

                    if (response == null) {
                        throw new NetException("ResponsePackageV2 == null");
                    }
                    // Event responses carry no buffer for the listener, so the callback receives
                    // null on success.
                    toListener = null;
                } else {
                    response = (AbstractResponseCommon) com.tencent.tmsbeacon.base.net.c_2.d().e_4.b().a(data);

                    if (response == null) {
                        throw new NetException("responsePackage == null");
                    }

                    ResponsePackage responsePackage = (ResponsePackage) response;
                    // A reply is accepted only when its command equals the request's responseCmd,
                    // its result is 0 and its buffer holds at least one byte.
                    if (responsePackage.cmd != i.a((i) this.secondary).getResponseCmd()) {
                        throw new NetException("responsePackage.cmd != requestEntity.responseCmd");
                    }
                    if (responsePackage.result != 0) {
                        throw new NetException("responsePackage.result != OK(0)");
                    }
                    toListener = responsePackage.sBuffer;
                    if (toListener == null || toListener.length <= 0) {
                        throw new NetException("responsePackage.buffer == null");
                    }
                }

                // This runs only after the response passed every check, so server time and gateway
                // IP are taken only from accepted replies.
                com.tencent.tmsbeacon.base.net.b.d.a(i.b((i) this.secondary), response.serverTime, response.srcGatewayIp);

                Callback callback = (Callback) this.primary;
                if (callback != null) {
                    callback.onResponse(toListener);
                }
                return;
            }
        }
    }

    /**
     * Both branches do the same thing: forward the failure to the callback in primary, or drop it
     * when that is null.
     */
    @Override
    public final void onFailure(com.tencent.tmsbeacon.base.net.d obj) {
        switch (this.kind) {
            case 15: {
                Callback callback = (Callback) this.primary;
                if (callback != null) {
                    callback.onFailure(obj);
                }
                return;
            }
            default: {
                Callback callback = (Callback) this.primary;
                if (callback != null) {
                    callback.onFailure(obj);
                }
                return;
            }
        }
    }

    /**
     * Kind 3 deletes the file it was built with once the upload reports success. Any other kind
     * keeps the result string in primary, overwriting whatever was stored there.
     */
    @Override
    public final void onSuccess(String result) {
        switch (this.kind) {
            // The file is deleted only on success, so a failed upload leaves it on disk for a
            // later attempt.
            case 3:
                if (ArLog.isEnabled()) {
                    ArLog.debug("UserTrackPro", "upload succeed:" + result);
                }
                ((File) this.primary).delete();
                return;
            default:
                this.primary = result;
                return;
        }
    }

    /**
     * Casts secondary to a boolean array whatever the kind; for kind 3 this is the flag array
     * given to the constructor, which lets the caller see that the upload failed.
     */
    @Override
    public final void onError(String s) {
        ((boolean[]) this.secondary)[0] = true;
    }

    /**
     * Runs only when the first argument is true. Each bean in the list held in primary gets the
     * same upload time in f and is then written back one by one; a false argument leaves the beans
     * untouched.
     */
    @Override
    public final void a(boolean z, String onProcessEnd) {
        if (z) {
            al.c("[UserInfo] Successfully uploaded user info.");

            // Taken once before the loop, so every bean in one batch gets an identical timestamp.
            long currentTime = System.currentTimeMillis();
            for (UserInfoBean dbInfo : (List<UserInfoBean>) primary) {
                dbInfo.f = currentTime;
                // r's own write of a bean (a(r, UserInfoBean, boolean)) is not public in the served Bugly.
                try {
                    java.lang.reflect.Method write = r.class.getDeclaredMethod("a", r.class, UserInfoBean.class, boolean.class);
                    write.setAccessible(true);
                    // The static method receives secondary as its first argument, the bean and
                    // true.
                    write.invoke(null, this.secondary, dbInfo, true);
                } catch (ReflectiveOperationException e) {
                    // A reflection failure is logged for that bean only, and the loop goes on to
                    // the next one.
                    al.a(e);
                }
            }
        }
    }

    /**
     * Kind 13 holds 768 probability entries, which covers the highest index encodeBits can reach:
     * 512 plus a tree index of at most 255.
     */
    public LocationBridgeAdapter(ProbModelA model) {
        this.kind = 13;
        this.secondary = model;
        this.primary = new short[768];
    }

    /**
     * Kind 14 gets the same 768-entry table, paired with the other model type.
     */
    public LocationBridgeAdapter(ProbModelB model) {
        this.kind = 14;
        this.secondary = model;
        this.primary = new short[768];
    }

    /**
     * Kind 5: primary is the log directory that cleanOldLogs scans, and secondary is what
     * cleanOldLogs later uses as its upload handler.
     */
    public LocationBridgeAdapter(String logInfoPath, SdkInitCallback callback) {
        this.kind = 5;
        this.primary = null;
        this.secondary = null;
        this.primary = new File(logInfoPath);
        this.secondary = callback;
    }

    /**
     * Kind 2 starts with an empty byte array. Every other kind built here gets two 3-element
     * double arrays that computeAngle uses as scratch space.
     */
    public LocationBridgeAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.primary = new byte[0];
                break;
            default:
                this.primary = new double[]{0.0, 0.0, 0.0};
                this.secondary = new double[]{0.0, 0.0, 0.0};
                break;
        }
    }

    /**
     * Kind 4 is the location bridge; init fills primary and secondary before any bridge method can
     * use them.
     */
    public LocationBridgeAdapter(Context context) {
        this.kind = 4;
        init(context);
    }

    /**
     * Kind 7: primary sends the JSON built by sendResult, and secondary is the string echoed as
     * its "random" field.
     */
    public LocationBridgeAdapter(ResponseSender responseSender, String str) {
        this.kind = 7;
        this.primary = responseSender;
        this.secondary = str;
    }

    /**
     * Kind 3: the file is deleted on success by onSuccess, and flag slot 0 is set by onError.
     */
    public LocationBridgeAdapter(File file, boolean[] zArr) {
        this.kind = 3;
        this.primary = file;
        this.secondary = zArr;
    }

    /**
     * Kind 17: primary is the class used as the outer key in create, and secondary maps scene
     * names to resolvers, as getListeners returns it.
     */
    public LocationBridgeAdapter(Class cls) {
        this.kind = 17;
        this.primary = cls;
        this.secondary = new LinkedHashMap();
    }

    /**
     * Kind 11: the table has one slot per value from min to max inclusive, so min 3 and max 7 give
     * 5 slots.
     */
    public LocationBridgeAdapter(RangeConfig c3RangeConfig) {
        this.kind = 11;
        this.primary = new RangeConfig(c3RangeConfig);
        this.secondary = new ScanEntry[((c3RangeConfig.max - c3RangeConfig.min) + 1)];
    }

    /**
     * Kind 10 stores only the given object in secondary; primary stays null.
     */
    public LocationBridgeAdapter(com.baidu.oauth.sdkbqt.auth.b bVar) {
        this.kind = 10;
        this.secondary = bVar;
        this.primary = null;
    }

    /**
     * The int argument is ignored; this just delegates to the one-argument constructor.
     */
    public LocationBridgeAdapter(com.baidu.oauth.sdkbqt.auth.b bVar, int i) {
        this(bVar);
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one kind-0 instance.
     */
    public static synchronized LocationBridgeAdapter getInstance() {

        if (instance == null)
            instance = new LocationBridgeAdapter(0, 0);

        return instance;
    }

    // Uploads the newest finished log file and deletes the older ones (today's log is kept).
    public static void cleanOldLogs(LocationBridgeAdapter locationBridgeAdapter) throws JSONException {
        // Locks on the adapter, so two cleanups of the same directory cannot interleave their
        // uploads and deletions.
        synchronized (locationBridgeAdapter) {
            // A null, missing or non-directory path means there is nothing to do.
            if (locationBridgeAdapter.primary == null || !((File) locationBridgeAdapter.primary).exists() || !((File) locationBridgeAdapter.primary).isDirectory()) {
                return;
            }

            if (((File) locationBridgeAdapter.primary).list().length != 0) {
                ArrayList arrayList = new ArrayList();
                for (String add : ((File) locationBridgeAdapter.primary).list()) {
                    arrayList.add(add);
                }
                // Names are sorted as strings, so yyyyMMdd-named logs come out oldest first and
                // the last entry is the newest.
                Collections.sort(arrayList);
                String substring = (String) arrayList.get(arrayList.size() - 1);
                int size = arrayList.size();
                // When the newest file is today's log, the one before it is uploaded instead and
                // size drops by one, so today's log is outside the deletion range. If today's log
                // is the only file, the method returns at once.
                if (substring.equals(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + ".log")) {
                    if (arrayList.size() < 2) {
                        return;
                    }
                    substring = (String) arrayList.get(arrayList.size() - 2);
                    size--;
                }
                // The whole file content is sent under "error" with type "id"; if building the
                // JSON fails, an empty string is uploaded.
                String a = Logger2.readFile(((File) locationBridgeAdapter.primary).getAbsolutePath(), substring);
                String str_j = "";
                try {
                    JSONObject jSONObject_j = new JSONObject();
                    jSONObject_j.put("type", "id");
                    jSONObject_j.put("error", a);
                    str_j = jSONObject_j.toString();
                } catch (Exception e) {
                }
                // On a failed upload size drops by one more, which keeps the file that was just
                // tried. Example with five files, the last being today's: size becomes 4, indexes
                // 0 to 3 are deleted including the uploaded index 3, but after a failure only
                // indexes 0 to 2 are deleted.
                if (!((UploadHandler) locationBridgeAdapter.secondary).upload(str_j)) {
                    size--;
                }
                // Deletes the first size names, the oldest ones, in sorted order.
                for (int i = 0; i < size; i++) {
                    String str2 = (String) arrayList.get(i);
                    new File((File) locationBridgeAdapter.primary, str2).delete();
                }
            }
        }
    }

    /**
     * Builds one JSON object with success, the stored random string, the given code object and
     * status. A JSONException is swallowed, so nothing is sent in that case.
     */
    public final void sendResult(boolean result, JSONObject JSONObject, String str2) {
        try {
            ((ResponseSender) this.primary).send(new JSONObject().put("success", result).put("random", (String) this.secondary).put("code", JSONObject).put("status", str2));
        } catch (JSONException ignored) {}
    }

    // Encrypts in 117-byte blocks, the maximum input size for a 1024-bit key with PKCS#1 padding.
    public final void encryptRsa(ByteArrayOutputStream out, byte[] bArr) {
        int srcLen = bArr.length;
        // Locks on primary, so calls sharing the same primary object encrypt one at a time; the
        // inner lock on the same object is reentrant and adds no wait.
        synchronized (this.primary) {

            try {
                Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
                // Mode 1 is Cipher.ENCRYPT_MODE, with the public key in secondary.
                cipher.init(1, (PublicKey) this.secondary);
                int offset = 0;

                synchronized (this.primary) {

                    while (true) {
                        int length = 117;
                        // Each chunk is encrypted as its own block and appended. Example: 300
                        // input bytes become chunks of 117, 117 and 66, so three cipher blocks are
                        // written; empty input writes nothing.
                        if (srcLen > 0) {
                            byte[] tmp;
                            length = Math.min(srcLen, 117);
                            tmp = cipher.doFinal(bArr, offset, length);
                            out.write(tmp);
                            offset += length;
                            srcLen -= length;
                        } else {
                            return;
                        }
                    }
                }

            } catch (Throwable th) {
                // Errors are only logged, so out may already hold some blocks written before the
                // failure.
                ArLog.error("EncryptRsa", "encrypt error.", th);
                return;
            }
        }
    }

    /**
     * Kind 5 starts a new thread running a TaskRunnable that holds this adapter; any other kind
     * just clears primary.
     */
    public final void trigger() {

        switch (this.kind) {
            case 5:

                Thread thread = new Thread(new TaskRunnable(0, this));
                thread.start();

                break;
            default:
                this.primary = null;
                break;
        }
    }

    // Sums the bit prices of a literal byte, using the matched byte as context until the first mismatching bit.
    public final int encodeBits(boolean z, byte b, byte b2) {
        // i walks a binary tree of indices starting at 1, doubling and adding each coded bit, so
        // after k bits it lies between 2^k and 2^(k+1)-1.
        int b4 = 0;
        int i = 1;
        byte b3 = 7;
        int i2;
        // In matched mode, b is the match byte and b2 the literal. Each bit looks up index i plus
        // (matchBit+1)*256, meaning 256 when the match bit is 0 and 512 when it is 1.
        if (z) {
            while (b3 >= 0) {
                i2 = (b >> b3) & 1;
                int b5 = (b2 >> b3) & 1;
                // Example: match byte 0x80 and literal 0x00 give a first match bit of 1 and a
                // literal bit of 0, so index 1+512=513 is used, i becomes 2, and the mismatch ends
                // matched mode.
                b4 += com.tencent.tmsbeacon.base.net.b.a.c.d.b(((short[]) this.primary)[i + ((i2 + 1) << 8)], b5);
                i = (i << 1) | b5;
                b3--;
                // After the first mismatch the match byte says nothing more, so the remaining bits
                // go through the plain tree below.
                if (i2 != b5) {
                    break;
                }
            }
        }
        // b3 carries on from where matched mode stopped, so every one of the 8 bits is counted
        // exactly once. The tree indices here stay within 1 to 255.
        while (b3 >= 0) {
            i2 = (b2 >> b3) & 1;
            b4 += com.tencent.tmsbeacon.base.net.b.a.c.d.b(((short[]) this.primary)[i], i2);
            i = (i << 1) | i2;
            b3--;
        }
        return b4;
    }

    // Angle between the mean 3-axis vector of the first half of [start, end) and the mean over the whole range.
    public final double computeAngle(double[][] x, int start, int end) {
        // Both arrays are reused scratch buffers, zeroed on every call so that sums from earlier
        // calls do not leak in.
        Arrays.fill((double[]) this.primary, 0.0);
        Arrays.fill((double[]) this.secondary, 0.0);

        int i1;
        int n1 = end - start;
        // Example: start 0 and end 4 give mid 2, so primary averages samples 0 and 1 (n2=2) and
        // secondary averages samples 0 to 3 (n1=4). Rows 0 to 2 of x are read as the three axes.
        int mid = (start + end) / 2;
        int n2 = mid - start;

        for (i1 = start; i1 < end; i1++) {
            for (int vi = 0; vi < 3; vi++) {
                if (i1 < mid) {
                    ((double[]) this.primary)[vi] += x[vi + 0][i1];
                }
                ((double[]) this.secondary)[vi] += x[vi + 0][i1];
            }
        }

        // Dividing turns the sums into means; the first-half count n2 is rounded down by the
        // integer midpoint.
        for (i1 = 0; i1 < 3; i1++) {
            ((double[]) this.primary)[i1] /= (double) n2;
            ((double[]) this.secondary)[i1] /= (double) n1;
        }

        double inner = 0.0;
        double leftNorm = 0.0;
        double rightNorm = 0.0;

        for (int vi = 0; vi < ((double[]) this.primary).length; vi++) {
            inner += ((double[]) this.primary)[vi] * ((double[]) this.secondary)[vi];
            leftNorm += ((double[]) this.primary)[vi] * ((double[]) this.primary)[vi];
        }

        leftNorm = Math.sqrt(leftNorm);

        for (double v : (double[]) this.secondary) {
            rightNorm += v * v;
        }
        rightNorm = Math.sqrt(rightNorm);

        // Cosine rule: the dot product divided by both norms, passed to acos, gives an angle in
        // radians between 0 and pi.
        return Math.acos(inner / (leftNorm * rightNorm));
    }

    /**
     * For kind 17 this is the same scene-to-resolver map that create reads, so callers register
     * resolvers by putting entries into it.
     */
    public final Map getListeners() {
        return (Map) this.secondary;
    }

    /**
     * Markers are cached in a map inside the activity's view model, keyed first by the class in
     * primary and then by scene, so one activity reuses the same marker per scene.
     */
    public final AdMarker create(AppCompatActivity activity, String scene) {
        HashMap map = new ViewModelProvider(activity).get(ServiceProvider$SdkViewModel.class).a;
        Map mutableMap;
        // The inner map is created on first use for this class and stored in the view model at
        // once.
        if ((mutableMap = (Map) map.get((Class) this.primary)) == null) {
            mutableMap = new LinkedHashMap();
            map.put((Class) this.primary, mutableMap);
        }

        AdMarker marker = (AdMarker) mutableMap.get(scene);
        // On a cache miss, the scene's resolver is asked to build a marker.
        if (marker == null) {
            ActivityResolver resolver = (ActivityResolver) ((Map) this.secondary).get(scene);
            // A missing resolver or a null result is not cached, so a later call tries again and
            // returns null until a marker is made.
            if (resolver != null && (marker = (AdMarker) resolver.resolve(activity)) != null) {
                mutableMap.put(scene, marker);
            }
        }
        return marker;
    }

    // Returns the entry at the index or, failing that, the closest one within four slots.
    public final ScanEntry findNearestEntry(int index) {

        // index must lie between min and max of the range, or the array access throws.
        ScanEntry entry = ((ScanEntry[]) this.secondary)[toLocalIndex(index)];
        if (entry != null) {
            return entry;
        }
        // Distances 1 to 4 are tried in turn, checking the lower slot before the higher one.
        // Example: with min 10 and index 15, local slot 5 is checked first, then 4 and 6, 3 and 7,
        // and so on up to 1 and 9; a tie goes to the lower slot.
        for (int i = 1; i < 5; i++) {
            int backIndex = toLocalIndex(index) - i;
            int forwardIndex = toLocalIndex(index) + i;
            // The bounds checks stop the search at the ends of the table instead of wrapping
            // around.
            if (backIndex >= 0 && ((ScanEntry[]) this.secondary)[backIndex] != null) {
                return ((ScanEntry[]) this.secondary)[backIndex];
            }
            if (forwardIndex < ((ScanEntry[]) this.secondary).length && ((ScanEntry[]) this.secondary)[forwardIndex] != null) {
                return ((ScanEntry[]) this.secondary)[forwardIndex];
            }
        }
        return null;
    }

    /**
     * Turns a value in the configured range into an array slot; min maps to 0.
     */
    public final int toLocalIndex(int index) {
        return index - ((RangeConfig) this.primary).min;
    }

    /**
     * Loggers and shared byte state are set up before the manager is created, and primary must be
     * set first because the manager is built from it.
     */
    @Override
    public final void init(Context context) {
        AppLogger.init(context);
        EmptyBytes.init(context);
        // Every location bridge method reaches the dead-reckoning engine, the scene provider or
        // the manager through this permission info.
        this.primary = PermissionInfo2.getInstance(context);

        if (AppLogger.debugEnabled) {
            AppLogger.w("NewTxLocationManagerImpl", "TencentLocationManager new TxLocationManagerImpl");
        }
        this.secondary = new TxLocationManagerImpl((PermissionInfo2) this.primary);
    }

    /**
     * Reports support only when the engine has a sensor and its status says supported; with no
     * sensor it returns false without reading the status.
     */
    @Override
    public final boolean isSupport() {
        DrEngine performance = DrEngine.getInstance((PermissionInfo2) this.primary);
        return (performance.sensorHub.sensor != null) ? ((DrStatus) performance.engineState.status).supported : false;
    }

    @Override
    public final int isSupportBeiDou() {
        return GnssInfo.beiDouSupport;
    }

    /**
     * This constant, joined with getBuild's value, is also written into the single-request log
     * line.
     */
    @Override
    public final String getVersion() {
        return "7.6.1.official_1";
    }

    @Override
    public final String getBuild() {
        return "250327";
    }

    @Override
    public final TencentLocation getPosition() {
        return DrEngine.getInstance((PermissionInfo2) this.primary).getPosition();
    }

    /**
     * Any exception from starting the engine turns into -999 instead of reaching the caller.
     */
    @Override
    public final int startDrEngine(int i) {
        try {
            return DrEngine.getInstance((PermissionInfo2) this.primary).start(i);
        } catch (Exception unused) {
            return -999;
        }
    }

    @Override
    public final void terminateDrEngine() {
        DrEngine.getInstance((PermissionInfo2) this.primary).stop();
    }

    @Override
    public final void triggerCodeGuarder(boolean z) {
        SoUtils.fun_x(z);
    }

    /**
     * The write is made under the UserConfig class lock, so it does not race other synchronized
     * users of that map.
     */
    @Override
    public final void setDebuggable(boolean debuggable) {

        HashMap hashMap = UserConfig.values;

        synchronized (UserConfig.class) {
            UserConfig.values.put("CONF_USER_DEBUGGABLE", Boolean.valueOf(debuggable));
        }
    }

    @Override
    public final void setExtraData(String str, String str2) {
        ((TxLocationManagerImpl) this.secondary).setExtra(str, str2);
    }

    @Override
    public final TencentLocation getLastKnownLocation() {
        TxLocationManagerImpl lastKnownLocationImpl = (TxLocationManagerImpl) this.secondary;
        TencentLocation tencentLocation = null;

        // A location is returned only when the stored status is 0; otherwise the result is null
        // even if a last location exists.
        if (lastKnownLocationImpl.locationStatus == 0) {
            lastKnownLocationImpl.refreshLocation(lastKnownLocationImpl.lastLocation);
            tencentLocation = (TencentLocation) lastKnownLocationImpl.lastLocation;
        }

        return tencentLocation;
    }

    /**
     * Registers the listener and then answers from the cached location, starts all providers or
     * asks the running session for a single fix. The return value is 0 unless the manager already
     * holds an error code or startUpdates is used.
     */
    @Override
    public final int requestSingleFreshLocation(TencentLocationRequest tencentLocationRequest, TencentLocationListener tencentLocationListener, Looper looper) {
        TxLocationManagerImpl manager = (TxLocationManagerImpl) this.secondary;
        int result;
        // A pending error code is returned at once, and the listener is not registered at all.
        if (manager.errorCode != 0) {
            result = manager.errorCode;
        } else {
            // The listener goes into both the plain list and a timestamped entry list; a null
            // listener is skipped in both.
            if (tencentLocationListener != null) {
                CopyOnWriteArrayList singleListeners = manager.singleListeners;
                if (singleListeners != null) {
                    singleListeners.add(tencentLocationListener);
                }
            }
            if (tencentLocationListener != null) {
                CopyOnWriteArrayList singleEntries = manager.singleEntries;
                if (singleEntries != null) {
                    singleEntries.add(new LocationListenerEntry(tencentLocationListener, System.currentTimeMillis()));
                }
            }
            if (AppLogger.debugEnabled) {
                AppLogger.w("TxLocManagerImpl#requestSingleLocationFresh",
                        "mSingleListenerList size: " + manager.singleListeners.size());
            }
            if (AppLogger.isLogEnabled()) {
                ArLog.record("requestSingle," + tencentLocationRequest + ",7.6.1.official_1_250327," + RuntimeStatus.getSummary() + ","
                        + manager.singleListeners.size() + "," + RuntimeStatus.getDetail());
            }
            // Scheduled before any throttling, so it runs even for calls that return early below.
            TaskScheduler.execute(new ReflowTask(manager.permissionInfo, "TxLocManagerImpl#requestSingleLocationFresh"));
            if (tencentLocationRequest != null) {
                if (AppLogger.debugEnabled) {
                    AppLogger.w("TxLocManagerImpl#requestSingleLocationFresh", "request: " + tencentLocationRequest.toString());
                }
                // The request's settings are copied into the manager's single request; a null
                // request leaves the previous settings in place.
                TencentLocationRequest.copy(manager.singleRequest, tencentLocationRequest);
            } else if (AppLogger.debugEnabled) {
                AppLogger.w("TxLocManagerImpl#requestSingleLocationFresh", "request is null");
            }
            long sinceLastSingle = System.currentTimeMillis() - manager.lastSingleRequestTime;
            // Within 2000 ms of the last single request, and with more than one single listener
            // waiting, no new work is started; the listener just added waits for the fix already
            // requested.
            if (sinceLastSingle < 2000L && manager.singleListeners.size() > 1) {
                if (AppLogger.debugEnabled) {
                    AppLogger.d("TxLocManagerImpl#requestSingleLocationFresh",
                            "since last single less than 2s , return directly");
                }
            } else {
                manager.lastSingleRequestTime = System.currentTimeMillis();
                // The last single request time is reset here, so the 2000 ms window counts from
                // the last call that did real work.
                boolean cacheValid = manager.isCacheValid(90000, 30000);
                // The cached location is unusable when it does not fit the requested mode or is older than 5s.
                boolean cacheStale = tencentLocationRequest != null && (manager.lastLocation == null
                        || (tencentLocationRequest.isGpsFirst() && tencentLocationRequest.getLocMode() == 10
                        || tencentLocationRequest.getLocMode() == 12
                        ? !"gps".equals(manager.lastLocation.getProvider())
                        || System.currentTimeMillis() - manager.lastLocation.getTime() > 5000L
                        : tencentLocationRequest.getLocMode() == 11 && (!"network".equals(manager.lastLocation.getProvider())
                        || System.currentTimeMillis() - manager.lastLocation.getTime() > 5000L)));
                // Staleness by case: a null request is never stale; a null cached location always
                // is. GPS-first mode 10, or mode 12, needs a gps fix no older than 5000 ms, and
                // mode 11 needs a network fix no older than 5000 ms. Any other mode accepts the
                // cached location as it is.
                if (cacheValid && !cacheStale) {
                    if (AppLogger.debugEnabled) {
                        AppLogger.d("TxLocManagerImpl#requestSingleLocationFresh",
                                "single message MSG_ID_USER_SINGLE_LOCATION_CHANGED(3103) 1");
                    }
                    // Cache hit: the cached location and status are delivered with message 3103.
                    manager.notifyLocation(manager.lastLocation, manager.locationStatus, 3103);
                    if (AppLogger.debugEnabled) {
                        AppLogger.d("TxLocManagerImpl#requestSingleLocationFresh", " cache hit");
                    }
                } else {
                    // With no continuous session running, a one-off session is started through the
                    // internal listener.
                    if (manager.mode != RunMode.Normal) {
                        if (AppLogger.debugEnabled) {
                            AppLogger.d("TxLocManagerImpl#requestSingleLocationFresh",
                                    " no continues callback, start all provider");
                        }
                        if (tencentLocationRequest != null) {
                            // Interval 0 asks for updates without a repeat delay.
                            tencentLocationRequest.setSmallAppKey(tencentLocationRequest.getSmallAppKey()).setInterval(0L);
                        } else {
                            // A null request is replaced by a fresh one that does not allow GPS.
                            tencentLocationRequest = TencentLocationRequest.create().setInterval(0L);
                            tencentLocationRequest.setAllowGPS(false);
                        }
                        // Returns startUpdates' own result instead of 0.
                        return manager.startUpdates(tencentLocationRequest, TxLocationManagerImpl.internalListener, looper);
                    }
                    if (AppLogger.debugEnabled) {
                        AppLogger.d("TxLocManagerImpl#requestSingleLocationFresh",
                                " continues callback is running,send single prepare");
                    }
                    // A continuous session is already running, so only message 3997 is sent to it.
                    manager.sendMessage(3997);
                }
            }
            // Every path that got past the error check without starting updates ends with 0, even
            // the throttled and cached ones.
            result = 0;
        }
        return result;
    }

    /**
     * The scene provider is created lazily with double-checked locking. Scene 10 is a single
     * GPS-first fix, 12 gives continuous updates and 11 starts walking dead reckoning; any other
     * scene starts nothing and returns 0.
     */
    @Override
    public final int requestLocationWithScene(int scene, TencentLocationListener tencentLocationListener) {
        PermissionInfo2 permissionInfo = ((TxLocationManagerImpl) this.secondary).permissionInfo;
        // The second null check inside the class lock keeps two threads from each making a
        // provider.
        if (TencentLocationProvider.instance == null) {
            synchronized (TencentLocationProvider.class) {
                if (TencentLocationProvider.instance == null) {
                    TencentLocationProvider.instance = new TencentLocationProvider(permissionInfo);
                }
            }
        }
        TencentLocationProvider provider = TencentLocationProvider.instance;
        int result;
        // Scene 10 allows GPS with a 3000 ms GPS-first timeout and request level 3, delivered on
        // the main looper.
        if (scene == 10) {
            TencentLocationRequest request = TencentLocationRequest.create();
            request.setLocMode(10).setAllowGPS(true).setGpsFirst(true).setGpsFirstTimeOut(3000).setRequestLevel(3);
            result = TencentLocationManager.getInstance(provider.permissionInfo.context)
                    .requestSingleFreshLocation(request, tencentLocationListener, Looper.getMainLooper());
            if (AppLogger.debugEnabled) {
                AppLogger.w("LocSceneProvider", "requestLoc SIGN_IN_SCENE res: " + result);
            }
        } else if (scene == 12) {
            TencentLocationRequest request = TencentLocationRequest.create();
            // Mode 10 is overwritten straight away by 12, so only mode 12 takes effect, with
            // updates every 1000 ms.
            request.setLocMode(10).setAllowGPS(true).setLocMode(12).setInterval(1000L);
            result = TencentLocationManager.getInstance(provider.permissionInfo.context)
                    .requestLocationUpdates(request, tencentLocationListener, Looper.getMainLooper());
            if (AppLogger.debugEnabled) {
                AppLogger.w("LocSceneProvider", "requestLoc TRANSPORT_SCENE res: " + result);
            }
        } else if (scene == 11) {
            DrEngine engine = DrEngine.getInstance(provider.permissionInfo);
            // Without a sensor or engine support, scene 11 returns -1 and the listener is not
            // stored.
            if (engine.sensorHub.sensor != null ? ((DrStatus) engine.engineState.status).supported : false) {
                provider.listener = tencentLocationListener;
                result = DrEngine.getInstance(provider.permissionInfo).start(TencentLocationManager.DR_TYPE_WALK);
                if (result == 0) {
                    // The start time is kept from the first successful start and cleared only by
                    // stopLocationWithScene, so repeat starts do not reset it.
                    if (provider.startTime == 0L) {
                        provider.startTime = System.currentTimeMillis();
                    }
                    // Message 1 is posted 1000 ms later on the provider's handler whenever the
                    // engine starts with result 0.
                    provider.handler.sendEmptyMessageDelayed(1, 1000L);
                }
            } else {
                result = -1;
            }
            if (AppLogger.debugEnabled) {
                AppLogger.w("LocSceneProvider", "requestLoc SPORT_SCENE res: " + result);
            }
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Scene 12 removes that listener's updates. Scene 11 stops the engine, drops all pending
     * handler messages and clears the start time so the next start records a new one. Other
     * scenes, scene 10 among them, need no stopping.
     */
    @Override
    public final void stopLocationWithScene(int scene, TencentLocationListener tencentLocationListener) {
        PermissionInfo2 permissionInfo = ((TxLocationManagerImpl) this.secondary).permissionInfo;
        if (TencentLocationProvider.instance == null) {
            synchronized (TencentLocationProvider.class) {
                if (TencentLocationProvider.instance == null) {
                    TencentLocationProvider.instance = new TencentLocationProvider(permissionInfo);
                }
            }
        }
        TencentLocationProvider provider = TencentLocationProvider.instance;
        if (scene == 12) {
            TencentLocationManager.getInstance(provider.permissionInfo.context).removeUpdates(tencentLocationListener);
        } else if (scene == 11) {
            DrEngine.getInstance(provider.permissionInfo).stop();
            provider.handler.removeCallbacksAndMessages(null);
            provider.startTime = 0L;
        }
        if (AppLogger.debugEnabled) {
            AppLogger.w("LocSceneProvider", "stopLoc scene = " + scene);
        }
    }

    @Override
    public final void setDeviceID(Context context, String str) {
        // The value is stored through ArLog.appContext, not through the context argument, so that
        // context must already be set. apply writes it to disk asynchronously.
        SharedPreferences.Editor editor = ArLog.appContext.getSharedPreferences("LocationSDK", 0).edit();
        editor.putString("location_device_id", str);
        editor.apply();
        int configMode = LocationConfig.mode;
        int settingsLevel = SdkSettings.level;
        // The same id is also put into two static fields so that other code reads it without
        // touching preferences.
        DeviceIdStore.deviceId = str;
        AdUtils.deviceId = str;
    }

    @Override
    public final String getOaid() {
        return OaidHelper.getOaid();
    }

    /**
     * Hands the request straight to the manager; its result code is returned unchanged.
     */
    @Override
    public final int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {

        return ((TxLocationManagerImpl) this.secondary).startUpdates(request, listener, looper);
    }

    @Override
    public final void setCoordinateType(int coordinateType) {
        TxLocationManagerImpl locationManagerImpl = (TxLocationManagerImpl) this.secondary;
        // Setting the type already in use is a no-op, even while listeners are registered.
        if (locationManagerImpl.coordinateType != coordinateType) {
            synchronized (locationManagerImpl.lock) {
                // Changing the type while any listener is registered throws, so callers must
                // remove updates first.
                if (locationManagerImpl.listeners != null && !locationManagerImpl.listeners.isEmpty()) {
                    throw new IllegalStateException("removeUpdates MUST called before set coordinate type!");
                }
            }
            locationManagerImpl.coordinateType = coordinateType;
        }
    }

    @Override
    public final int getCoordinateType() {
        return ((TxLocationManagerImpl) this.secondary).coordinateType;
    }

    /**
     * Acts only in Normal mode, where it restarts GPS and network providers with the new interval.
     * Intervals of zero or less, or equal to the current one, are ignored.
     */
    @Override
    public final void changeCallbackInterval(long interval) {
        TxLocationManagerImpl locationManagerImpl = (TxLocationManagerImpl) this.secondary;
        if (locationManagerImpl.mode == RunMode.Normal) {
            if (interval <= 0) {
                if (AppLogger.debugEnabled) {
                    AppLogger.w("TxLocManagerImpl#changeCallbackInterval", "callback interval <= 0, return");
                }
            } else if (interval == locationManagerImpl.interval) {
                if (AppLogger.debugEnabled) {
                    AppLogger.w("TxLocManagerImpl#changeCallbackInterval", "callback interval is not change, return");
                }
            } else {
                // The request and the stored interval are updated before the providers restart, so
                // the wifi and network steps below read the new value.
                locationManagerImpl.request.setInterval(interval);
                locationManagerImpl.interval = interval;
                BaseBundle bundle = locationManagerImpl.request.getExtras();
                // Network restart is allowed unless the request extras set "use_network" to false.
                boolean allowNetwork = true;
                if (bundle != null) {
                    allowNetwork = bundle.getBoolean("use_network", true);
                }
                boolean daemon = false;
                if (RunMode.Daemon == locationManagerImpl.mode) {
                    daemon = true;
                }
                LocationController controller = locationManagerImpl.controller;
                // GPS is stopped whenever a provider exists; it restarts only if the request
                // allows GPS and a controller is present.
                if (locationManagerImpl.gpsProvider != null) {
                    locationManagerImpl.gpsProvider.stop();
                }
                if (locationManagerImpl.gpsProvider != null && locationManagerImpl.request.isAllowGPS() && controller != null) {
                    GpsProvider drEngineManager = locationManagerImpl.gpsProvider;

                    if (interval >= 0) {
                        drEngineManager.interval = interval;
                    }

                    drEngineManager = locationManagerImpl.gpsProvider;
                    // The intercept flag follows the coordinate type, on only for type 1.
                    drEngineManager.GPS_ADJUST_INTERCEPT = locationManagerImpl.coordinateType == 1;
                    // Outside fast mode the GPS interval is forced to 20 before it is passed on.
                    if (!locationManagerImpl.fastMode) {
                        locationManagerImpl.gpsInterval = 20;
                    }
                    drEngineManager.gpsInterval = locationManagerImpl.gpsInterval;
                    drEngineManager.start(controller, daemon);
                }
                WifiProvider simpleWifiProvider = locationManagerImpl.wifiProvider;
                long last_interval = simpleWifiProvider.scanInterval;
                // The wifi scan interval is recalculated from the new interval, indoor mode and
                // the "no_wifi_freq_limit" extra.
                simpleWifiProvider.updateInterval(locationManagerImpl.request.getInterval(), locationManagerImpl.request.isIndoorLocationMode(), locationManagerImpl.request.getExtras() != null && locationManagerImpl.request.getExtras().getBoolean("no_wifi_freq_limit", false));
                // When the scan interval did not change, the network provider is left alone.
                if (last_interval == locationManagerImpl.wifiProvider.scanInterval) {
                    if (AppLogger.debugEnabled) {
                        AppLogger.w("TxLocManagerImpl#changeCallbackInterval", "wifi scan interval is not change, return");
                    }
                } else if (locationManagerImpl.networkProvider != null) {
                    locationManagerImpl.networkProvider.e();
                    // Once its scan interval changed, the network provider is re-run with b only
                    // when network use is allowed and a controller exists, and its l field is
                    // first set to the new scan interval.
                    if (allowNetwork && locationManagerImpl.networkProvider != null && controller != null) {
                        a7 locationDot3 = locationManagerImpl.networkProvider;
                        locationDot3.l = locationManagerImpl.wifiProvider.scanInterval;
                        locationDot3.b(controller, locationManagerImpl.networkParams, locationManagerImpl.networkState, daemon);
                    }
                }
            }
        }
    }

    /**
     * Hands removal of this listener to the manager.
     */
    @Override
    public final void removeUpdates(TencentLocationListener tencentLocationListener) {

        ((TxLocationManagerImpl) this.secondary).removeListener(tencentLocationListener);
    }

    /**
     * Only raises the indoor flag to 1 and always returns true; providers are not restarted here.
     */
    @Override
    public final boolean startIndoorLocation() {
        ((TxLocationManagerImpl) this.secondary).indoorMode = 1;
        if (AppLogger.isCoreLogEnabled()) {
            ArLog.info("LOC", "start indoor");
        }
        return true;
    }

    @Override
    public final boolean stopIndoorLocation() {
        TxLocationManagerImpl locationManagerImpl = (TxLocationManagerImpl) this.secondary;
        // Only an active indoor mode is undone: the network provider's l goes back to the wifi
        // scan interval and the interval goes back to the request's. The method returns true
        // either way.
        if (locationManagerImpl.indoorMode > 0) {
            if (locationManagerImpl.networkProvider != null) {
                locationManagerImpl.networkProvider.l = locationManagerImpl.wifiProvider.scanInterval;
            }
            if (Long.valueOf(locationManagerImpl.interval) != null) {
                locationManagerImpl.interval = locationManagerImpl.request.getInterval();
            }
            locationManagerImpl.indoorMode = 0;
        }
        if (AppLogger.isCoreLogEnabled()) {
            ArLog.info("LOC", "stop indoor");
        }
        return true;
    }

    /**
     * Null listeners are ignored. Adding the same listener twice registers it twice, because the
     * copy-on-write list keeps duplicates.
     */
    @Override
    public final void addLocationListener(TencentLocationListener tencentLocationListener) {
        TxLocationManagerImpl manager = (TxLocationManagerImpl) this.secondary;
        synchronized (manager.lock) {
            if (tencentLocationListener != null) {
                CopyOnWriteArrayList listeners = manager.listeners;
                if (listeners != null) {
                    listeners.add(tencentLocationListener);
                    if (AppLogger.debugEnabled) {
                        AppLogger.w("TxLocationManagerImpl", "addLocationListener direct");
                    }
                }
            }
        }
    }

    /**
     * Removes one occurrence of the listener under the manager lock; nothing happens when the
     * listener is null or the list is empty.
     */
    @Override
    public final void removeLocationListener(TencentLocationListener tencentLocationListener) {
        TxLocationManagerImpl manager = (TxLocationManagerImpl) this.secondary;
        synchronized (manager.lock) {
            if (tencentLocationListener != null) {
                CopyOnWriteArrayList listeners = manager.listeners;
                if (listeners != null && !listeners.isEmpty()) {
                    manager.listeners.remove(tencentLocationListener);
                    if (AppLogger.debugEnabled) {
                        AppLogger.w("TxLocationManagerImpl", "removeLocationListener direct");
                    }
                    CopyOnWriteArrayList singleListeners = manager.singleListeners;
                    // Updates stop only when both the single-request list and the continuous list
                    // are empty.
                    if (singleListeners != null && singleListeners.isEmpty()) {
                        CopyOnWriteArrayList remaining = manager.listeners;
                        if (remaining != null && remaining.isEmpty()) {
                            // No listeners left at all: stop the updates.
                            manager.removeListener(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 11 prints one line per slot, numbered by local index starting at 0 rather than by range
     * value; empty slots show blank columns. Other kinds use the default Object text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 11:
                try (Formatter formatter = new Formatter()) {
                    ScanEntry[] entries = (ScanEntry[]) this.secondary;
                    int row = 0;
                    for (ScanEntry entry : entries) {
                        if (entry == null) {
                            formatter.format("%3d:    |   %n", row);
                        } else {
                            formatter.format("%3d: %3d|%3d%n", row, entry.left, entry.right);
                        }
                        row++;
                    }
                    return formatter.toString();
                }
            default:
                return super.toString();
        }
    }
}
