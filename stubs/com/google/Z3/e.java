// Stand-in for Tencent's JCE serialization library (bundled in the Tencent Map SDK, not served), under
// the obfuscated name the callers use: the JCE output stream. Writing JCE is not part of this
// build, so each write answers with an exception.
package com.google.Z3;

import java.util.Collection;
import java.util.Map;

public final class e {
    /** Charset of the strings. */
    public String b = "GBK";

    public void e(int value, int tag) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    public void f(int tag, long value) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    public void h(int tag, String value) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    public void i(int tag, Collection value) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    public void j(int tag, Map value) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    public void k(int tag, boolean value) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    public void l(int tag, byte[] value) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    public byte[] toByteArray() {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }
}
