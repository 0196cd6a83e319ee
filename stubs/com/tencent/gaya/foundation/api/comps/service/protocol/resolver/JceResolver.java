// Stand-in for the Tencent Map SDK's gaya foundation JceResolver (not served).
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

public class JceResolver extends EmptyResolver {
    public final Class inJce;
    public final Class outJce;

    public JceResolver(Class inJce, Class outJce) {
        this.inJce = inJce;
        this.outJce = outJce;
    }
}
