// Stand-in for the Tencent Map SDK's gaya framework BizContext (not served): a business context
// that hands out its components by interface.
package com.tencent.gaya.framework;

public interface BizContext {
    <T> T getComponent(Class<T> type);
}
