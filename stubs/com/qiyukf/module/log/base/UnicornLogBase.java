// Stand-in for a Qiyu SDK internal class (the SDK's log base, module.log.base; not served).
// The tree names it only in a case nothing reaches; its work is the SDK's, so the call answers with
// an exception.
package com.qiyukf.module.log.base;

public class UnicornLogBase {
    public static void a(UnicornLogBase owner, boolean flag) {
        throw new UnsupportedOperationException("Qiyu internals are not part of this build");
    }
}
