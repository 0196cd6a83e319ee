// Stand-in for the Qiyu customer-service SDK (not served): the answer to an asynchronous request.
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
