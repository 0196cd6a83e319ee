// Stand-in for the Tencent Map SDK's gaya foundation NetErrorException (not served): a failed
// request with the server's error stream.
package com.tencent.gaya.foundation.api.comps.service.net.exception;

import java.io.InputStream;

public class NetErrorException extends Exception {
    private final InputStream errorStream;

    public NetErrorException(String message, InputStream errorStream) {
        super(message);
        this.errorStream = errorStream;
    }

    public InputStream getErrorStream() {
        return errorStream;
    }
}
