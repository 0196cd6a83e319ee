/*
 * Turns NetRequest.NetMethod ordinals into switch case numbers: GET becomes 1, POST becomes 2, and
 * any other method stays 0. Each slot is set in its own try, so a NoSuchFieldError leaves only
 * that slot at 0.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;

public abstract class NetMethodSwitchMap {
    public static final int[] $SwitchMap$com$tencent$gaya$foundation$api$comps$service$net$NetRequest$NetMethod = new int[NetRequest.NetMethod.values().length];

    static {
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$service$net$NetRequest$NetMethod[NetRequest.NetMethod.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$service$net$NetRequest$NetMethod[NetRequest.NetMethod.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
