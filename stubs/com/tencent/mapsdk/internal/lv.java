// Stand-in for the Tencent Map SDK internal class lv (obfuscated name, not served). The tree uses
// only its GL-thread callback interface (a_2), which maprender.GlRunnableCallback implements.
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public class lv {
    public interface a_2 {
        void a(GL10 gl);
    }
}
