// Stand-in for the Cocos engine's video play state (obfuscated name d2.A, not served): the tree names only
// the error state.
package com.google.d2;

public enum A {
    ERROR
}
