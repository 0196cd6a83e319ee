// Stand-in for the response cache type of the SDK whose result handler is callback/RequestHandler (an
// R8-renamed SDK class, not served): the tree only passes it on.
package com.google.callback;

public interface CacheStore {
}
