// Stand-in for the response listener type of the SDK whose result handler is callback/RequestHandler (an
// R8-renamed SDK class, not served): the tree only passes it on.
package com.google.response;

public interface ResponseListener {
}
