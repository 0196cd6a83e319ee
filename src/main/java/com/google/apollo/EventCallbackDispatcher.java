/*
 * Adapts Streams.Callback to one of several actions fixed by an int kind at construction: it
 * either forwards a file event to a directory watcher or stores and reports a received token
 * string. The two Object fields carry kind-specific arguments, and the callback's own argument
 * supplies the last one.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.internal.DirectoryWatcher;
import com.tencent.gaya.foundation.internal.DirectoryWatcher2;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

public final class EventCallbackDispatcher implements Streams.Callback {
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * The runtime classes of first and second must match the kind, or the casts in callback throw
     * ClassCastException.
     */
    public EventCallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void callback(Object obj) {
        // Kinds 0-1 route to DirectoryWatcher and kinds 2-3 to DirectoryWatcher2. In both, first is the event, second the
        // path, and obj the listener.
        switch (kind) {
            case 0: DirectoryWatcher.dispatchToListener((FileEventListener.Event) this.first, (String) this.second, (FileEventListener) obj); return;
            case 1: DirectoryWatcher.dispatchToListener((FileEventListener.Event) this.first, (String) this.second, (FileEventListener) obj); return;
            case 2: DirectoryWatcher2.dispatchEvent((FileEventListener.Event) this.first, (String) this.second, (FileEventListener) obj); return;
            case 3: DirectoryWatcher2.dispatchEvent((FileEventListener.Event) this.first, (String) this.second, (FileEventListener) obj); return;
            // Any kind outside 0 to 3, for example 4, treats first as the SdkConfig2, second as
            // the preferences store and obj as the token string.
            default: {
                SdkConfig2 sdkConfig2 = (SdkConfig2) this.first;
                FileSharePrefer fileSharePrefer = (FileSharePrefer) this.second;
                String str = (String) obj;
                // An empty token is neither saved under key_duid nor cached, but the listener
                // below is still called with it.
                if (!TextUtils.isEmpty(str)) {
                    fileSharePrefer.saveShareValue("key_duid", str);
                    SdkConfig2.cachedToken = str;
                }
                // The listener is optional; with none set, saving the token is the only effect.
                ResultCallback resultCallback = sdkConfig2.listener;
                if (resultCallback == null) return;
                resultCallback.callback(str);
            }
        }
    }
}
