// Stand-in for a Qiyu (NIM) SDK internal class (class f of nimlib.d.e; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.d.e;

import com.qiyukf.nimlib.sdk.msg.model.RecentContact;

public class f {
    public static Object c(RecentContact contact) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
