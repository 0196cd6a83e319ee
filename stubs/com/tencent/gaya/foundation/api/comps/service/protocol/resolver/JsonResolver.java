// Stand-in for the Tencent Map SDK's gaya foundation JsonResolver (not served).
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;

public class JsonResolver extends EmptyResolver {
    public final Class outModel;

    public JsonResolver(Class outModel) {
        this.outModel = outModel;
    }

    /**
     * A network answer read as JSON: its status, its body text and its body. Turning the JSON into
     * the model class is the SDK's resolving and not part of this build, so getModel answers with
     * an exception.
     */
    public static class JsonNetResponse<T> {
        private final NetResponse response;
        private final Class<T> modelClass;

        public JsonNetResponse(NetResponse response, Class<T> modelClass) {
            this.response = response;
            this.modelClass = modelClass;
        }

        public boolean available() {
            return response.available();
        }

        public int getStatusCode() {
            return response.getStatusCode();
        }

        public String getJson() {
            return response.getDataBody().dataString();
        }

        public NetResponse.RawDataBody getDataBody() {
            return response.getDataBody();
        }

        public T getModel() {
            throw new UnsupportedOperationException("service resolvers are not part of this build: " + modelClass.getName());
        }
    }
}
