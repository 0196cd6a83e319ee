// Stand-in for the Tencent Map SDK's gaya-internal config storage (not served; the callers name it
// ConfigStorage): the config values readers see, guarded by a read/write lock.
package com.tencent.gaya.foundation.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ConfigStorage {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Map<String, String> values = new HashMap<>();
}
