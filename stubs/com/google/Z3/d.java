// Stand-in for Tencent's JCE serialization library (bundled in the Tencent Map SDK, not served), under
// the obfuscated name the callers use: the JCE input stream. Reading JCE is not part of this
// build, so each read answers with an exception.
package com.google.Z3;

public final class d {
    /** Charset of the strings. */
    public String b_3 = "GBK";
    private byte[] data;

    public void t(byte[] data) {
        this.data = data;
    }

    public String o(int tag, boolean required) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    public boolean j(int tag, boolean required) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    public int e(int defaultValue, int tag, boolean required) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    public long f(long defaultValue, int tag, boolean required) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    public byte[] k(int tag, boolean required) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }

    /** A list or map field, read after the shape of the given prototype. */
    public Object h(int tag, Object prototype, boolean required) {
        throw new UnsupportedOperationException("JCE serialization is not part of this build");
    }
}
