// Stand-in for the zip4j AsyncZipTask bundled in the Qiyu SDK (not served). The tree names it
// only in a case nothing reaches; its work is the SDK's, so the call answers with an exception.
package com.qiyukf.module.zip4j.tasks;

public class AsyncZipTask {
    public static void a(AsyncZipTask task, Object parameters) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
