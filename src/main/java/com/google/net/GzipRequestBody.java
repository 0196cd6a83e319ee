package com.google.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Wraps a request body so its bytes are gzip-compressed as they are written to the sink, keeping
 * the delegate's content type.
 */
public final class GzipRequestBody extends RequestBody {

    public final RequestBody delegate;

    public GzipRequestBody(RequestBody impl) {
        delegate = impl;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
        delegate.writeTo(gzipSink);
        // Closing writes the gzip trailer and flushes. okio's GzipSink also closes the sink it
        // wraps.
        gzipSink.close();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        // -1 tells OkHttp the length is unknown, since the compressed size is only known after
        // writing.
        return -1;
    }
}
