// Stand-in for a Qiyu customer-service SDK internal class (class s of unicorn.n; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.unicorn.n;

public class s {
    public static int b(String first, String second) {
        throw new UnsupportedOperationException("Qiyu customer-service internals are not part of this build");
    }
}
