/*
 * Maps Protocol.Resource ordinals to switch case numbers: Asset to 1, Raw to 2, Json to 3, and any
 * other resource to 0.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.service.protocol.Protocol;

public abstract class ResourceSwitchMap {
    public static final int[] $SwitchMap$com$tencent$gaya$foundation$api$comps$service$protocol$Protocol$Resource = new int[Protocol.Resource.values().length];

    static {
        // A NoSuchFieldError from one missing constant is caught where it occurs, so the later
        // entries are still set; for example, without Raw, Json would still map to 3.
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$service$protocol$Protocol$Resource[Protocol.Resource.Asset.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$service$protocol$Protocol$Resource[Protocol.Resource.Raw.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$service$protocol$Protocol$Resource[Protocol.Resource.Json.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
