// Stand-in for the Tencent Map SDK's gaya-internal Apollo gray parameters (obfuscated name n, not
// served): the base parameters (guid, platform) and the extend parameters of a config request.
package com.tencent.gaya.foundation.internal;

import java.util.Map;

public final class n {
    public Map<String, String> a;
    public Map<String, String> b;
}
