/*
 * Maps each AndroidSystem.NetworkType ordinal to a label for switch statements over that enum:
 * NET_2G 1, NET_3G 2, NET_4G 3, NET_5G 4, NET_OTH 5, NET_WIFI 6, NET_UNKNOWN 7.
 */
package com.google.map.core;

import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;

// Maps network type ordinals to the case labels of a switch statement.
public abstract class NetworkTypeSwitchMap
{
    /**
     * The length follows the constants present when this class initializes, so a constant not
     * listed below still has a slot. Its entry stays 0, a value none of the assignments uses.
     */
    public static final int[] $SwitchMap$com$tencent$gaya$foundation$api$comps$models$info$AndroidSystem$NetworkType = new int[AndroidSystem.NetworkType.values().length];
    
    static {
        // Each assignment has its own try. If a listed constant is missing at runtime, the
        // NoSuchFieldError is swallowed, that entry is skipped and the remaining assignments still
        // run.
        try {
            NetworkTypeSwitchMap.$SwitchMap$com$tencent$gaya$foundation$api$comps$models$info$AndroidSystem$NetworkType[AndroidSystem.NetworkType.NET_2G.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            NetworkTypeSwitchMap.$SwitchMap$com$tencent$gaya$foundation$api$comps$models$info$AndroidSystem$NetworkType[AndroidSystem.NetworkType.NET_3G.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            NetworkTypeSwitchMap.$SwitchMap$com$tencent$gaya$foundation$api$comps$models$info$AndroidSystem$NetworkType[AndroidSystem.NetworkType.NET_4G.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            NetworkTypeSwitchMap.$SwitchMap$com$tencent$gaya$foundation$api$comps$models$info$AndroidSystem$NetworkType[AndroidSystem.NetworkType.NET_5G.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            NetworkTypeSwitchMap.$SwitchMap$com$tencent$gaya$foundation$api$comps$models$info$AndroidSystem$NetworkType[AndroidSystem.NetworkType.NET_OTH.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            NetworkTypeSwitchMap.$SwitchMap$com$tencent$gaya$foundation$api$comps$models$info$AndroidSystem$NetworkType[AndroidSystem.NetworkType.NET_WIFI.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            NetworkTypeSwitchMap.$SwitchMap$com$tencent$gaya$foundation$api$comps$models$info$AndroidSystem$NetworkType[AndroidSystem.NetworkType.NET_UNKNOWN.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
    }
}
