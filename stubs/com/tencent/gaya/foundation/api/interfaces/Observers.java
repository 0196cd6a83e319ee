// Stand-in for the Tencent Map SDK's gaya foundation Observers (not served): a list of observers,
// told of something one by one through a callback.
package com.tencent.gaya.foundation.api.interfaces;

import com.tencent.gaya.framework.tools.Streams;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface Observers<T> {
    void register(T observer);

    void unregister(T observer);

    int size();

    boolean isEmpty();

    /** Hands every registered observer of the given type to the callback. */
    void notifyObservers(Class<T> type, Streams.Callback<T> callback);

    final class Companion {
        private Companion() {
        }

        public static <T> Observers<T> newImplement() {
            return new ListObservers<>();
        }
    }

    /** Registration order is kept; an observer is held once. */
    final class ListObservers<T> implements Observers<T> {
        private final List<T> observers = new CopyOnWriteArrayList<>();

        @Override
        public void register(T observer) {
            if (observer != null && !observers.contains(observer)) observers.add(observer);
        }

        @Override
        public void unregister(T observer) {
            observers.remove(observer);
        }

        @Override
        public int size() {
            return observers.size();
        }

        @Override
        public boolean isEmpty() {
            return observers.isEmpty();
        }

        @Override
        public void notifyObservers(Class<T> type, Streams.Callback<T> callback) {
            for (T observer : observers) {
                if (type.isInstance(observer)) callback.callback(observer);
            }
        }
    }
}
