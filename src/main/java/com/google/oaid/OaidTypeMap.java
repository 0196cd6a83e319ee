/*
 * Builds a table from the ordinal of each listed constant of d to a fixed case number from 1 to
 * 12, so a switch can branch on stable numbers. Each entry is written in its own try, so a
 * constant missing at run time raises NoSuchFieldError that is swallowed, leaves only its slot at
 * zero, and still lets the later entries be filled. Ordinals that are not listed also stay zero,
 * so zero means no known case.
 */
package com.google.oaid;

public abstract class OaidTypeMap {
    // Switch case index for each OAID provider type
    public static final int[] $SwitchMap$com$tencent$tmsqmsp$oaid2$d = new int[com.tencent.tmsqmsp.oaid2.d.c().length];

    static {
        // The table is sized from the length of d.c(), so every ordinal used here must be below
        // that length or the write throws ArrayIndexOutOfBoundsException, which the catch does not
        // handle.
        try {
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.XM_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.VV_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.HW_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.OP_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.LX_TYPE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.HS_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.SX_TYPE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.MZ_TYPE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.NB_TYPE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.MSA_TYPE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.HONOR_TYPE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // UNSUPPORTED is mapped like the others, to 12, and not left as the zero slot.
            $SwitchMap$com$tencent$tmsqmsp$oaid2$d[com.tencent.tmsqmsp.oaid2.d.UNSUPPORTED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
