/*
 * Wraps an Android FileObserver on one path and passes its raw events on to a set of
 * FileEventListener observers. onEvent joins the reported name onto the watched path, masks the
 * event bits with ALL_EVENTS, converts them to an Event and hands both to the observer set.
 * addListener starts watching when the set first holds one listener, and removeListener stops
 * watching once the set is empty. startWatching creates the watched path if it is missing before
 * the observer starts.
 */
package com.tencent.gaya.foundation.internal;

import android.os.FileObserver;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.interfaces.Observers;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;

public final class DirectoryWatcher extends FileObserver {

    /**
     * Package-visible because FileDescImpl registers on it directly and applies the same
     * start-on-first-listener rule itself.
     */
    final Observers<FileEventListener> listeners = Observers.Companion.newImplement();

    /**
     * Set true after super.startWatching and false after super.stopWatching.
     */
    private boolean watching;
    private final File file;
    private final String path;

    public DirectoryWatcher(String path) {
        super(path);
        this.path = path;
        file = new File(path);
        // A directory path is only logged here; construction still completes.
        if (file.exists() && file.isDirectory()) {
            Log.e("FileObserver", "The file[" + path + "] is directory can't be observed by some event.");
        }
    }

    private void notifyEvent(FileEventListener.Event event, String path) {
        listeners.notifyObservers(FileEventListener.class, new com.google.apollo.EventCallbackDispatcher(1, event, path));
    }

    private static void dispatch(final FileEventListener.Event event, final String abPath, FileEventListener m) {

        // When onEvent returns true, no typed callback runs; otherwise the event selects at most
        // one.
        if (!m.onEvent(event, abPath)) {

            switch (event) {

                case CREATE: {
                    m.onCreated(abPath);
                    break;
                }

                // MOVE_SELF has no break, so a moved watched path is reported through onDeleted,
                // the same as DELETE_SELF. Events with no case here call nothing.
                case MOVE_SELF: {
                }
                case DELETE_SELF: {
                    m.onDeleted(abPath);
                    break;
                }

                case CLOSE_WRITE: {
                    m.onModify(abPath);
                    break;
                }

            }
        }

    }

    /**
     * Public entry to the private dispatch, so code outside this class can apply the same
     * event-to-callback mapping.
     */
    public static void dispatchToListener(final FileEventListener.Event event, final String abPath, FileEventListener m) {
        dispatch(event, abPath, m);
    }

    private boolean isWatching() {
        return watching;
    }

    private void addListener(FileEventListener listener) {
        listeners.register(listener);
        // Only the change from zero to one listener starts the observer; later registrations reuse
        // the one that is running.
        if (listeners.size() == 1) {
            startWatching();
        }
    }

    public void removeListener(FileEventListener listener) {
        listeners.unregister(listener);
        // Stops only once the last listener has been removed.
        if (listeners.isEmpty()) {
            stopWatching();
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) return false;
        if (this == obj) {
            return true;
        }

        if (obj instanceof DirectoryWatcher) {
            // Two watchers compare equal when their hash codes match, and hashCode is derived from
            // the path alone.
            return hashCode() == ((DirectoryWatcher) obj).hashCode();
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        // A null or empty path resolves to the watched path itself; otherwise the name is
        // appended, so "/data/x" and "a.txt" give "/data/x/a.txt".
        String abPath = TextUtils.isEmpty(path) ? (this.path)
                : this.path + File.separator + path;
        // Masking removes any flag bits outside ALL_EVENTS before the value is mapped to an Event.
        final FileEventListener.Event event2 = FileEventListener.Event.asEvent(event & FileObserver.ALL_EVENTS);

        listeners.notifyObservers(FileEventListener.class, new com.google.apollo.EventCallbackDispatcher(0, event2, abPath));

    }

    @Override
    public void startWatching() {
        // A missing path is created on disk before the observer is started.
        if (!file.exists()) {
            FileUtil.createFile(file);
        }
        super.startWatching();
        watching = true;
    }

    @Override
    public void stopWatching() {
        super.stopWatching();
        watching = false;
    }

}
