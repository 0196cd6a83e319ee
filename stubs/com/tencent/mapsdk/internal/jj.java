// Stand-in for the Tencent Map SDK internal class jj (obfuscated name, not served): a source of bytes of a
// known size, as its subclasses in the tree fill it in.
package com.tencent.mapsdk.internal;

public abstract class jj {
    public abstract int a();

    public abstract void a(byte[] data);

    public abstract byte[] b();
}
