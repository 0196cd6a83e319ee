package com.google.deviceid;

import com.google.oaid.OaidListener;

/**
 * The listener of a background OAID fetch; kind is kept as given.
 */
public final class OaidRequest implements OaidListener {
    public final int kind;

    public OaidRequest(int kind) {
        this.kind = kind;
    }
}
