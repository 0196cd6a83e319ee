// Stand-in for the Tencent Map SDK's gaya-internal key-store helper (obfuscated name al, not
// served). What c and d make of the password protection is not known from their caller, so they
// answer with an exception.
package com.tencent.gaya.foundation.internal;

import java.security.KeyStore;

public final class al {
    private al() {
    }

    public static KeyStore.ProtectionParameter c(KeyStore.ProtectionParameter protection) {
        throw new UnsupportedOperationException("not part of this build");
    }

    public static KeyStore.ProtectionParameter d(KeyStore.ProtectionParameter protection) {
        throw new UnsupportedOperationException("not part of this build");
    }
}
