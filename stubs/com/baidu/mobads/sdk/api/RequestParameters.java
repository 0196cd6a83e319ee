// Stand-in for the Baidu mobads SDK's request options (ad services are not rebuilt): the values the app sets.
package com.baidu.mobads.sdk.api;

public final class RequestParameters {
    final int downloadAppConfirmPolicy;

    RequestParameters(Builder b) {
        downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
    }

    public static final class Builder {
        private int downloadAppConfirmPolicy;

        public Builder downloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
