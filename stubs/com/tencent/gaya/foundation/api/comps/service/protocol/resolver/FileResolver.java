// Stand-in for the Tencent Map SDK's gaya foundation FileResolver (not served).
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

public class FileResolver extends EmptyResolver {
    public final String outFile;

    public FileResolver(String outFile) {
        this.outFile = outFile;
    }
}
