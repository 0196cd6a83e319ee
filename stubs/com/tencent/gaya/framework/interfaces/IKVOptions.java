// Stand-in for the Tencent Map SDK's gaya framework IKVOptions (not served).
package com.tencent.gaya.framework.interfaces;

public interface IKVOptions {
}
