// Stand-in for the Tencent Map SDK internal class ii (obfuscated name, not served). Layer-graph owner whose layer list is reached through a(ii).
package com.tencent.mapsdk.internal;

import java.util.ArrayList;
import java.util.List;

public class ii {
    private final List<ig> layers = new ArrayList<>();

    public static List<ig> a(ii owner) {
        return owner.layers;
    }
}
