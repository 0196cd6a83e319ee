/*
 * Reads the advertising id from a Google Play services binder in two transactions: first a limit
 * flag, then the id itself. A set flag, or any failure along the way, is thrown out of invoke
 * unchanged, so callers see the original exception type.
 */
package com.google.oaid2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.ad.AlipayUtils;
import kotlin.jvm.internal.Lambda;
import com.google.oaid.OaidException;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GmsOaidFetcher extends Lambda implements Function1 {

    public static final GmsOaidFetcher INSTANCE = new GmsOaidFetcher();

    @Override
    public Object invoke(Object binder) {
        return invoke((IBinder) binder);
    }

    public final @Nullable String invoke(@NotNull IBinder binder) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean isLimited;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Transaction 2 returns the limit flag as an int, and any nonzero value means the
                // id is limited.
                binder.transact(2, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply, before the flag is
                // read.
                reply.readException();
                isLimited = reply.readInt() != 0;
            } finally {
                // Both parcels are recycled even when transact or readException throws.
                data.recycle();
                reply.recycle();
            }
            if (isLimited) {
                // A limited id is reported as an OaidException rather than returned as a value.
                throw new OaidException("oaid is limited");
            }
            return AlipayUtils.transactForString(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService", 1, null);
        } catch (Throwable e) {
            // Checked exceptions such as RemoteException pass through unwrapped, because
            // sneakyThrow only casts them.
            throw sneakyThrow(e);
        }
    }

    public GmsOaidFetcher() {
        super(1);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
