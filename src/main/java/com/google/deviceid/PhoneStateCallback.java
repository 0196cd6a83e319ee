/*
 * Abstract PhoneStateListener subclass that adds no members of its own.
 */
package com.google.deviceid;

import android.telephony.PhoneStateListener;

public abstract class PhoneStateCallback extends PhoneStateListener {
}
