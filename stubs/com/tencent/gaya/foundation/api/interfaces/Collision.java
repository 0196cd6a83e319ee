// Stand-in for the Tencent Map SDK's gaya foundation Collision (not served): a collision kind.
package com.tencent.gaya.foundation.api.interfaces;

public interface Collision {
}
