// Stand-in for Tencent's JCE serialization library (bundled in the Tencent Map SDK, not served), under
// the obfuscated name the callers use: the base of a JCE struct.
package com.google.Z3;

public abstract class g {
    public abstract String className();

    public abstract void display(StringBuilder sb, int level);

    public abstract void displaySimple(StringBuilder sb, int level);

    public abstract void readFrom(d input);

    public abstract void writeTo(e output);

    /** The struct in JCE bytes, strings in the given charset. */
    public byte[] toByteArray(String charset) {
        e output = new e();
        output.b = charset;
        writeTo(output);
        return output.toByteArray();
    }
}
