// Stand-in for the HTTP error of the SDK whose result handler is callback/RequestHandler (an R8-renamed
// SDK class, not served): a failure with its HTTP status code.
package com.google.http;

public class HttpException extends Exception {
    public final int statusCode;

    public HttpException(int statusCode) {
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
    }
}
