/*
 * Serves either as a crash record or as identifier-service state, depending on the constructor
 * used. The four-argument constructor captures a thread name, a throwable message and a formatted
 * stack, and the CrashInfo getters report them. The no-arg constructor instead sets up a lock
 * object and an OpenIdConnection. Once that connection stores the bound interface in extraText,
 * fetchOpenId fills in threadLabel and stackText with the package name and the signing-certificate
 * SHA-1 hex. It then sends both to the service in one binder transaction.
 */
package com.google.openid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class OpenIdInfo implements CrashInfo {
    // Fields serve two roles: OpenID service state (no-arg constructor) or crash data
    public Object extraText;
    public String threadLabel;
    public String stackText;
    public Object messageText;
    public Object deviceText;

    public OpenIdInfo() {
        this.extraText = null;
        this.threadLabel = null;
        this.stackText = null;
        // OpenIdConnection synchronizes and notifies on this object once the service binds.
        this.messageText = new Object();
        // The connection keeps a reference back to this instance so it can store the bound
        // interface here.
        this.deviceText = new OpenIdConnection(this);
    }

    public OpenIdInfo(Thread thread, Throwable throwable, String msg, String deviceId) {
        // Empty-string defaults remain if the throwable is null: its NullPointerException is
        // swallowed below, leaving messageText and stackText as "".
        this.stackText = "";
        this.extraText = "";
        this.messageText = "";
        this.deviceText = "";
        this.threadLabel = thread.getName();
        try {
            this.messageText = throwable.getMessage();
            StringBuilder sb = new StringBuilder();
            // Layout: the class line, then the message line (which reads "null" when there is no
            // message), then one line per frame, each ending in a newline.
            sb.append(throwable.getClass().toString()).append("\n");
            sb.append(throwable.getMessage()).append("\n");
            for (StackTraceElement element : throwable.getStackTrace()) {
                sb.append(element.toString()).append("\n");
            }
            this.stackText = sb.toString();
        } catch (Exception e) { }

        this.extraText = msg;
        this.deviceText = deviceId;
    }

    /**
     * Lazily fills threadLabel with the caller's package name and stackText with its signing
     * certificate's SHA-1 hex, then asks the bound service for an identifier. Requires extraText
     * to hold the OpenIdProxy stored by the connection. Returns "" when the reply string is null
     * or empty, and lets RemoteException from the transaction propagate.
     */
    public final String fetchOpenId(Context context) throws RemoteException {
        String openId;
        if (TextUtils.isEmpty(this.threadLabel)) {
            this.threadLabel = context.getPackageName();
        }
        if (TextUtils.isEmpty(this.stackText)) {
            String packageName = this.threadLabel;
            Signature[] signatures = null;
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES. If the package is not found,
                // signatures stay null and stackText ends up null.
                signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                nameNotFoundException.printStackTrace();
            }
            String str = null;
            if (signatures != null && signatures.length > 0) {
                byte[] toByteArray = signatures[0].toByteArray();
                try {
                    MessageDigest instance = MessageDigest.getInstance("SHA1");
                    if (instance != null) {
                        byte[] digest = instance.digest(toByteArray);
                        StringBuilder stringBuilder = new StringBuilder();
                        for (byte b : digest) {
                            // OR-ing in 256 forces three hex digits, and substring(1,3) keeps the
                            // last two with any leading zero: byte 0x0A becomes "10a", kept as
                            // "0a".
                            stringBuilder.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                        }
                        str = stringBuilder.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            // Stays null when there is no signature or no SHA1 provider, so the next call repeats
            // the lookup.
            this.stackText = str;
        }

        IOpenId iOpenId = (IOpenId) this.extraText;
        String packageName = this.threadLabel;
        String signature = this.stackText;

        // A null interface passes through the cast, so the getClass call throws
        // NullPointerException when no service is bound.
        OpenIdProxy proxy = (OpenIdProxy) iOpenId;
        proxy.getClass();
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // Transaction 1 of the OpenID service: package, signature hash, id type
            obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
            obtain.writeString(packageName);
            obtain.writeString(signature);
            obtain.writeString("OUID");
            proxy.binder.transact(1, obtain, obtain2, 0);
            // Rethrows any exception the service wrote into the reply before the string is read.
            obtain2.readException();
            openId = obtain2.readString();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    @Override
    public final String crashAddress() {
        return "";
    }

    @Override
    public final int nativeSignalCode() {
        return 0;
    }

    @Override
    public final String crashSubType() {
        // Subtype and message both report the captured throwable message, which may be null.
        return (String) this.messageText;
    }

    @Override
    public final String crashType() {
        return "java";
    }

    @Override
    public final String crashCategory() {
        return "caught_exception";
    }

    @Override
    public final String crashUUID() {
        // Each call returns a new random UUID, so repeated calls on one record differ.
        return UUID.randomUUID().toString();
    }

    @Override
    public final String message() {
        return (String) this.messageText;
    }

    @Override
    public final String threadName() {
        return this.threadLabel;
    }

    @Override
    public final String processName() {
        return "";
    }

    @Override
    public final String crashStack() {
        return this.stackText;
    }

    @Override
    public final String userId() {
        return "";
    }

    @Override
    public final String deviceId() {
        return (String) this.deviceText;
    }

    /**
     * extraMessage and deviceId return the msg and deviceId strings passed to the crash
     * constructor.
     */
    @Override
    public final String extraMessage() {
        return (String) this.extraText;
    }

    @Override
    public final boolean isNativeCrash() {
        return false;
    }

    @Override
    public final long crashTime() {
        // Reports the time of this call, not the time the crash was captured.
        return System.currentTimeMillis();
    }
}
