// Stand-in for the Tencent Map SDK internal class ih (obfuscated name, not served). A layer-graph pass: a() cancels it, b(layer) runs it on a layer.
package com.tencent.mapsdk.internal;

public abstract class ih {
    public abstract void a();

    public abstract void b(ig layer);
}
