/*
 * A second Event ordinal lookup that numbers only CREATE as 1, CLOSE_WRITE as 2, MOVE_SELF as 3
 * and DELETE_SELF as 4. Any other event, including MOVED_TO, MOVED_FROM and DELETE, maps to 0
 * here.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;

public abstract class FileEventSwitchMapAlt {
    public static final int[] $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event = new int[FileEventListener.Event.values().length];

    static {
        // As in FileEventSwitchMap, a NoSuchFieldError for one constant leaves only that slot at
        // 0.
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event[FileEventListener.Event.CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event[FileEventListener.Event.CLOSE_WRITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event[FileEventListener.Event.MOVE_SELF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$tools$files$FileEventListener$Event[FileEventListener.Event.DELETE_SELF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
