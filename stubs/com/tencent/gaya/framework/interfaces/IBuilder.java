// Stand-in for the Tencent Map SDK's gaya framework IBuilder (not served).
package com.tencent.gaya.framework.interfaces;

public interface IBuilder {
}
