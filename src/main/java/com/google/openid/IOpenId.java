/*
 * Binder interface type for the identifier service; it declares no methods of its own.
 */
package com.google.openid;

import android.os.IInterface;

public interface IOpenId extends IInterface {
}
