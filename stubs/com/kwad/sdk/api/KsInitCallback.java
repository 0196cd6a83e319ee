// Stand-in for the Kuaishou ad SDK's init result callback (ad services are not rebuilt).
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String message);
}
