/*
 * Binder interface that receives an OAID request's result code with a bundle, then a completion
 * signal.
 */
package com.google.ads.oaid;

import android.os.Bundle;
import android.os.IInterface;

/**
 * oaid的回调接口
 */
public interface OaidCallback extends IInterface {
    void onResult(int resultCode, Bundle bundle);

    void onComplete();
}
