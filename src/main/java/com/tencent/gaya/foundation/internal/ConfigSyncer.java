/*
 * Copies the host's current configuration map into its ConfigStorage, replacing the old contents
 * under the write lock. It then posts a callback carrying the mark to the host's callback handler.
 */
package com.tencent.gaya.foundation.internal;

import com.google.apollo.f0;
import com.google.apollo.z;

import java.util.Map;

public final class ConfigSyncer {

    public final z host;

    public ConfigSyncer(z host) {
        this.host = host;
    }

    public static void updateConfig(ConfigSyncer syncer, f0 mark) {
        z host = syncer.host;
        Map<String, String> config = host.a().a();

        // 在写锁下用最新的配置整体替换存储中的内容
        ConfigStorage storageUtil = host.b();

        // Clear and putAll run under one write lock, so code taking the same lock never sees the
        // store emptied but not yet refilled. Unlocking in finally releases the lock even if
        // putAll throws.
        storageUtil.lock.writeLock().lock();
        try {
            storageUtil.values.clear();
            storageUtil.values.putAll(config);
        } finally {
            storageUtil.lock.writeLock().unlock();
        }

        host.e().callbackHandler.post(new com.google.s.a_2(17, mark));
    }

}
