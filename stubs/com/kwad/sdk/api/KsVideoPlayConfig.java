// Stand-in for the Kuaishou ad SDK's play options (ad services are not rebuilt); the app passes none (null).
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    private KsVideoPlayConfig() {
    }
}
