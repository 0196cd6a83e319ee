/*
 * Binder interface type that adds no methods to those inherited from IInterface.
 */
package com.google.deviceid;

import android.os.IInterface;

public interface MsaIdInterface extends IInterface {
}
