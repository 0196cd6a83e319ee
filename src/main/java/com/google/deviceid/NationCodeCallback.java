package com.google.deviceid;

/**
 * Puts the response text of a request into result[0]; a failure leaves it as it is.
 */
public final class NationCodeCallback implements ResultListener {
    public final String[] result;

    public NationCodeCallback(String[] result) {
        this.result = result;
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onSuccess(String response) {
        result[0] = response;
    }
}
