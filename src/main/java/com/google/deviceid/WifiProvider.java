package com.google.deviceid;

/**
 * The location SDK's wifi-scan provider, as TxLocationManagerImpl sets it up. The SDK's providers
 * are not part of this build (nothing constructs one), so changing its interval answers with an
 * exception.
 */
public final class WifiProvider {
    public long scanInterval;

    public void updateInterval(long requestInterval, boolean indoor, boolean noFrequencyLimit) {
        throw new UnsupportedOperationException("The location SDK's wifi provider is not part of this build");
    }
}
