// Stand-in for the Tencent Map SDK's gaya-internal Apollo config answer (obfuscated name p, not
// served): a status code (0 = success), its message and the config returned; the tree also names its
// nested type b.
package com.tencent.gaya.foundation.internal;

import org.json.JSONObject;

public final class p {
    public int a;
    public String message;
    public JSONObject c;

    public p(int code, String message) {
        this.a = code;
        this.message = message;
    }

    public static class b {
    }
}
