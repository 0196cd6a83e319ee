// Stand-in for the Honor ads-identifier SDK's OAID delete callback binder (obfuscated name b),
// which is not served. Only its binder side is used.
package com.hihonor.ads.identifier;

import android.os.Binder;

public abstract class b extends Binder {
}
