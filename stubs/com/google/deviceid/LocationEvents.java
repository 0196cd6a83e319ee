// Stand-in for the Tencent Location SDK's internal event hub (not served), to which its providers
// publish wifi snapshots and GPS results. Every observer in observers receives each published event
// on the publishing thread.
package com.google.deviceid;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationEvents {
    private static final LocationEvents INSTANCE = new LocationEvents();

    public interface Observer {
        void onEvent(Object event);
    }

    public final List<Observer> observers = new CopyOnWriteArrayList<>();

    public static LocationEvents getInstance() {
        return INSTANCE;
    }

    public void publishObservers(Object event) {
        for (Observer observer : observers) {
            observer.onEvent(event);
        }
    }
}
