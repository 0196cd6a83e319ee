// Stand-in for the Tencent tmsqmsp OAID SDK's vendor type enum (obfuscated name d), which is not
// served.
package com.tencent.tmsqmsp.oaid2;

public enum d {
    XM_TYPE, VV_TYPE, HW_TYPE, OP_TYPE, LX_TYPE, HS_TYPE, SX_TYPE, MZ_TYPE, NB_TYPE, MSA_TYPE, HONOR_TYPE, UNSUPPORTED;

    public static d[] c() {
        return values();
    }
}
