// Stand-in for the Tencent Map SDK's gaya foundation FileEventListener (not served): told of the FileObserver events
// on a path. onEvent answers true when it has handled the event itself.
package com.tencent.gaya.foundation.api.comps.tools.files;

import android.os.FileObserver;

public abstract class FileEventListener {
    public void onCreated(String path) {
    }

    public void onDeleted(String path) {
    }

    public void onModify(String path) {
    }

    public boolean onEvent(Event event, String path) {
        return false;
    }

    /** The FileObserver events. */
    public enum Event {
        ACCESS(FileObserver.ACCESS), MODIFY(FileObserver.MODIFY), ATTRIB(FileObserver.ATTRIB),
        CLOSE_WRITE(FileObserver.CLOSE_WRITE), CLOSE_NOWRITE(FileObserver.CLOSE_NOWRITE), OPEN(FileObserver.OPEN),
        MOVED_FROM(FileObserver.MOVED_FROM), MOVED_TO(FileObserver.MOVED_TO), CREATE(FileObserver.CREATE),
        DELETE(FileObserver.DELETE), DELETE_SELF(FileObserver.DELETE_SELF), MOVE_SELF(FileObserver.MOVE_SELF);

        public final int mask;

        Event(int mask) {
            this.mask = mask;
        }

        /** The event of a FileObserver event code, or null for a code that is no single event. */
        public static Event asEvent(int code) {
            for (Event event : values()) {
                if (event.mask == code) return event;
            }
            return null;
        }
    }
}
