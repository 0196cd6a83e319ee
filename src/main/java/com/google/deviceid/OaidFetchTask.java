package com.google.deviceid;

/**
 * Background OAID fetch: building an OaidHelper asks the device's id service and stores a new id
 * in the preferences. kind is kept as given.
 */
public final class OaidFetchTask implements Runnable {
    public final OaidRequest request;
    public final int kind;

    public OaidFetchTask(OaidRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        new OaidHelper(request);
    }
}
