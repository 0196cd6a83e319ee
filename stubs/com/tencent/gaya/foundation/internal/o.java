// Stand-in for the Tencent Map SDK's gaya-internal Apollo config request (obfuscated name o, not
// served): its gray parameters and the config currently stored.
package com.tencent.gaya.foundation.internal;

import org.json.JSONObject;

public final class o {
    public n b;
    public JSONObject c;
}
