// Stand-in for the Tencent Map SDK's gaya foundation JsonResolver (not served).
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

public class JsonResolver extends EmptyResolver {
    public final Class outModel;

    public JsonResolver(Class outModel) {
        this.outModel = outModel;
    }
}
