/*
 * Builds a lookup from FileEventListener.Event ordinals to switch case numbers 1 through 7, in
 * this order: CREATE, MOVED_TO, CLOSE_WRITE, MOVED_FROM, MOVE_SELF, DELETE and DELETE_SELF.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;

public abstract class FileEventSwitchMap {
    /**
     * The array is sized to the number of Event constants when the class loads; any event not
     * assigned below keeps 0, which matches none of the cases 1 to 7.
     */
    public static final int[] $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event = new int[FileEventListener.Event.values().length];

    static {
        // Each assignment has its own guard, so a constant missing at run time raises a
        // NoSuchFieldError that leaves only its own slot at 0. For example, if MOVED_TO were
        // missing, CLOSE_WRITE would still map to 3.
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event[FileEventListener.Event.CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event[FileEventListener.Event.MOVED_TO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event[FileEventListener.Event.CLOSE_WRITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event[FileEventListener.Event.MOVED_FROM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event[FileEventListener.Event.MOVE_SELF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event[FileEventListener.Event.DELETE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event[FileEventListener.Event.DELETE_SELF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
