// Stand-in for the Honor ads-identifier SDK's OAID result callback binder (obfuscated name a_2),
// which is not served. Only its binder side is used.
package com.hihonor.ads.identifier;

import android.os.Binder;

public abstract class a_2 extends Binder {
}
