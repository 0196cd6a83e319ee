/*
 * Process-wide singleton that routes events by integer type to observers and keeps a history of
 * recorded events for each type. recordEvent appends a copy to the history and dispatches
 * synchronously. postEvent dispatches later through the TaskScheduler. addObserver registers an
 * observer once and replays that type's history to it. Two lock levels work together: a per-type
 * monitor serializes registering, recording, clearing and dispatching for one type, and the single
 * map lock guards only the SparseArrays. The map lock is always taken inside a per-type monitor
 * and never around one.
 */
package com.tencent.tmsbeacon.event;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.tmsbeacon.base.util.LogUtil;
import com.tencent.tmsbeacon.core.scheduler.ErrorReporter;
import com.tencent.tmsbeacon.scheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BeaconEventCenter {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile BeaconEventCenter instance;
    private final SparseArray<List<EventObserver>> observers;
    private final SparseArray<Object> keyLocks;
    /**
     * Only the first observer failure in the process lifetime reaches ErrorReporter; later
     * failures are only logged.
     */
    private AtomicBoolean errorReported = new AtomicBoolean(false);
    private final Object lock = new Object();
    private final SparseArray<List<BeaconEvent>> events;

    private BeaconEventCenter() {
        this.observers = new SparseArray<>();
        this.events = new SparseArray<>();
        this.keyLocks = new SparseArray<>();
    }

    public static BeaconEventCenter getInstance() {
        if (instance == null) {
            synchronized (BeaconEventCenter.class) {
                if (instance == null) {
                    instance = new BeaconEventCenter();
                }
            }
        }
        return instance;
    }

    /**
     * Creates one monitor per event type on first request. It does this under the map lock, so two
     * threads asking for the same new type get the same object. Monitors are never removed.
     */
    private Object lockFor(int eventType) {
        Object typeLock;
        synchronized (this.lock) {
            typeLock = this.keyLocks.get(eventType);
            if (typeLock == null) {
                typeLock = new Object();
                this.keyLocks.put(eventType, typeLock);
            }
        }
        return typeLock;
    }

    private List<EventObserver> getObservers(int eventType) {
        List<EventObserver> list;
        synchronized (this.lock) {
            list = this.observers.get(eventType);
        }
        // An empty observer list is treated the same as no list, so callers only need to check for
        // null.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list;
    }

    private void dispatchEvent(BeaconEvent beaconEvent) {
        beforeDispatch(beaconEvent);
        synchronized (lockFor(beaconEvent.type)) {
            List<EventObserver> typeObservers = getObservers(beaconEvent.type);
            if (typeObservers == null) {
                return;
            }
            for (EventObserver eventObserver : typeObservers) {
                try {
                    eventObserver.onEvent(beaconEvent);
                } catch (Throwable throwable) {
                    LogUtil.logThrowable(throwable);
                    if (this.errorReported.compareAndSet(false, true)) {
                        ErrorReporter.getInstance().report("512", "dispatchEvent error", throwable);
                    }
                }
            }
        }
    }

    private void beforeDispatch(BeaconEvent beaconEvent) {
    }

    /**
     * Drops only the recorded history for one type; registered observers stay.
     */
    public final void clearEvents(int eventType) {
        synchronized (lockFor(eventType)) {
            synchronized (this.lock) {
                this.events.remove(eventType);
            }
        }
    }

    public final void addObserver(int eventType, EventObserver eventObserver) {
        synchronized (lockFor(eventType)) {
            List<EventObserver> list;
            synchronized (this.lock) {
                list = this.observers.get(eventType);
                if (list == null) {
                    list = new ArrayList<>();
                    this.observers.put(eventType, list);
                }
            }
            // A duplicate registration, judged by equals, is ignored and the history is not
            // replayed to it again.
            if (list.contains(eventObserver)) {
                return;
            }
            list.add(eventObserver);
            // Replay the events recorded so far to the new observer
            List<BeaconEvent> recordedEvents;
            synchronized (this.lock) {
                recordedEvents = this.events.get(eventType);
            }
            // The replay runs on the caller's thread while the type's monitor is held, so no
            // record or dispatch of this type can interleave with it. Failures here are logged but
            // never sent to ErrorReporter.
            if (recordedEvents != null) {
                for (BeaconEvent beaconEvent : recordedEvents) {
                    try {
                        eventObserver.onEvent(beaconEvent);
                    } catch (Throwable throwable) {
                        LogUtil.logThrowable(throwable);
                    }
                }
                // For types 6 and 12 the history is used up by the first observer that registers
                // after events were recorded: it is cleared after the replay, so later observers
                // of those types get no replay.
                if (eventType == 6 || eventType == 12) {
                    clearEvents(eventType);
                }
            }
        }
    }

    /**
     * Returns at once. The event is not added to the history, so observers that register later
     * never see it.
     */
    public final void postEvent(@NonNull BeaconEvent beaconEvent) {
        TaskScheduler.getInstance().post(() -> dispatchEvent(beaconEvent));
    }

    public final void recordEvent(@NonNull BeaconEvent beaconEvent) {
        BeaconEvent eventCopy;
        synchronized (lockFor(beaconEvent.type)) {
            // The history keeps a separate BeaconEvent with the same type and data, while
            // observers receive the original object.
            eventCopy = new BeaconEvent(beaconEvent.type, beaconEvent.data);
            List<BeaconEvent> list;
            synchronized (this.lock) {
                list = this.events.get(eventCopy.type);
                if (list == null) {
                    list = new ArrayList<>();
                    this.events.put(eventCopy.type, list);
                }
            }
            list.add(eventCopy);
            // Dispatch happens on the caller's thread while the type's monitor is still held. The
            // monitor is reentrant, so dispatchEvent can take it again.
            dispatchEvent(beaconEvent);
        }
    }
}
