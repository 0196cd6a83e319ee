/*
 * A one-argument function invoked with a bound service binder. It builds the caller's identity
 * from the package name and a hex digest of the signing certificate, recomputed on every call. It
 * then makes one string-returning transaction through AlipayUtils.transactForString, with a lambda
 * that fills the request parcel.
 */
package me.dradalin.cosmo.deviceid.oaid.impl;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;

import com.google.ad.AlipayUtils;
import com.google.oaid2.HeytapOaidProvider;

import java.security.MessageDigest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the OUID from the bound HeyTap IOpenID service: transaction 1 with the app's package
 * name, the SHA-1 of its signing certificate (lower-case hex) and the id type "OUID".
 */
public final class OaidConnectionCallback extends Lambda implements Function1 {
    final Application context;

    public OaidConnectionCallback(Application context, HeytapOaidProvider provider) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object binder) {
        String packageName = context.getPackageName();
        StringBuilder signature = new StringBuilder();
        try {
            // Only the first signing certificate is hashed.
            byte[] certificate = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            for (byte b : MessageDigest.getInstance("SHA1").digest(certificate)) {
                // Each byte becomes exactly two lower-case hex digits. OR-ing in 256 forces a
                // three-digit string, which is then cut to its last two digits. For example, 0x0A
                // gives 266, then "10a", then "0a".
                signature.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
            }
        } catch (Exception e) {
            // invoke cannot declare checked exceptions, so a missing package or digest algorithm
            // surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
        // The strings are written in the order package name, signature, id type, and the service
        // reads them in that order.
        return AlipayUtils.transactForString((IBinder) binder, "com.heytap.openid.IOpenID", 1, (Function1<Parcel, Unit>) data -> {
            data.writeString(packageName);
            data.writeString(signature.toString());
            data.writeString("OUID");
            return Unit.INSTANCE;
        });
    }
}
