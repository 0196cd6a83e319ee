// Stand-in for the Tencent Map SDK's gaya-internal tag cache listener (not served; the callers name
// it TagCacheListener): writes the log lines whose tag is one of the cached tags to the log
// component's cache store, in today's "LOG-" file.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;

import java.util.List;

public class TagCacheListener implements LogDispatcher.Listener {
    private final LogComponent component;
    private final List<String> tags;

    public TagCacheListener(LogComponent component, List<String> tags) {
        this.component = component;
        this.tags = tags;
    }

    @Override
    public void onLog(int priority, String tag, String message, LogTags... extraTags) {
        boolean cached = tags.contains(tag);
        for (int i = 0; !cached && extraTags != null && i < extraTags.length; i++) {
            cached = tags.contains(extraTags[i].name());
        }
        if (cached) {
            LogComponent.getCacheStore(component).write(LogFileStore.fileNameOf("LOG-"),
                    new LogEntry(priority, tag, message, null).format());
        }
    }
}
