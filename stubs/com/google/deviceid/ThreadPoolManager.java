// Stand-in for the Tencent Location SDK's thread-pool manager (an internal class, not served). Its
// pools are kept by id; checkPool replaces a pool that is missing or has been shut down. While
// running, its handler (mode 7) checks the pools every 30 s.
package com.google.deviceid;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolManager {
    public static final Map<Integer, ExecutorService> pools = new HashMap<>();

    public ProviderHandler handler;
    public boolean running;

    public static synchronized void checkPool(int id) {
        ExecutorService pool = pools.get(id);
        if (pool == null || pool.isShutdown()) {
            pools.put(id, Executors.newSingleThreadExecutor());
        }
    }
}
