/*
 * Watches a directory and its subdirectories, up to maxDepth levels below it, and turns
 * FileObserver event codes into FileEventListener callbacks. startWatching walks the tree once,
 * registers one FileWatcher per watchable directory in childWatchers, and then starts them all.
 * Later calls only restart those watchers after stopWatching. onEvent resolves the reported path
 * against the root path and notifies the registered listeners. Watching follows the listener
 * count: the first added listener also registers internalListener and starts watching, and
 * removing down to a single listener removes it and stops watching.
 */
package com.tencent.gaya.foundation.internal;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.google.apollo.EventCallbackDispatcher;
import com.google.apollo.FileWatcher;
import com.google.apollo.WatcherCallback;
import com.google.apollo.u0;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.interfaces.Observers;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.util.Stack;

/**
 * 目录监听器
 * DESC: 递归监听目录及其子目录
 */
@SuppressWarnings("deprecation")
public final class DirectoryWatcher2 extends FileObserver {

    /**
     * Added by addListener when the first listener arrives, and removed by removeListener when
     * only one listener remains.
     */
    private final FileEventListener internalListener;
    private final File rootFile;
    /**
     * Deepest level below rootFile that gets a watcher. It is fixed at 1, so only the root and its
     * direct subdirectories are watched.
     */
    private final int maxDepth;

    // 当前监听目录下的所有子目录下的监听器
    private final Observers<FileWatcher> childWatchers = Observers.Companion.newImplement();
    private final Observers<FileEventListener> listeners = Observers.Companion.newImplement();

    private final String path;
    /**
     * True between a startWatching and the next stopWatching. It lets startWatching restart the
     * existing child watchers without walking the tree again.
     */
    private boolean watching;

    public DirectoryWatcher2(final String path) {
        super(path);
        this.path = path;
        this.maxDepth = 1;
        this.internalListener = new u0(this);
        this.rootFile = new File(path);
    }

    public static Observers getChildWatchers(final DirectoryWatcher2 watcher) {
        return watcher.childWatchers;
    }

    private void notifyListeners(final FileEventListener.Event event, final String path) {
        listeners.notifyObservers(FileEventListener.class, new EventCallbackDispatcher(2, event, path));
    }

    /**
     * When onEvent returns true, the event is treated as consumed and no specific callback runs.
     * Otherwise, moves into the tree count as creation. Only CLOSE_WRITE counts as a modification,
     * so a file is reported once it has been written and closed. Removals and moves away,
     * including those of the watched directory itself, count as deletion. Other events are
     * dropped.
     */
    private static void dispatchTo(final FileEventListener.Event event, final String path, final FileEventListener l) {
        if (!l.onEvent(event, path)) {
            switch (event) {
                case CREATE:
                case MOVED_TO:
                    l.onCreated(path);
                    break;

                case CLOSE_WRITE:
                    l.onModify(path);
                    break;

                case DELETE:
                case MOVED_FROM:
                case DELETE_SELF:
                case MOVE_SELF:
                    l.onDeleted(path);
                    break;

                default:
                    break;
            }
        }
    }

    private boolean isWatching() {
        return watching;
    }

    /**
     * Accepts paths that do not exist yet as well as existing directories, but never regular files
     * or the . and .. entries.
     */
    private static boolean isWatchable(final File target) {
        return null != target && (!target.exists() || (target.exists() && target.isDirectory())) &&
                !target.getName().equals(".") && !target.getName().equals("..");
    }

    public static void dispatchEvent(final FileEventListener.Event event, final String path, final FileEventListener l) {
        dispatchTo(event, path, l);
    }

    /**
     * Registering the internal listener re-enters this method with two listeners, so the size
     * check fails there and startWatching runs once.
     */
    public final void addListener(final FileEventListener l) {
        listeners.register(l);
        if (listeners.size() == 1) {
            addListener(internalListener);
            startWatching();
        }
    }

    /**
     * When one listener is left after unregistering, that listener is removed too. The nested call
     * sees zero listeners and does nothing more, and then watching stops.
     */
    public final void removeListener(final FileEventListener l) {
        listeners.unregister(l);
        if (listeners.size() == 1) {
            removeListener(internalListener);
            stopWatching();
        }
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (null == obj) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        // Two watchers are equal when their root File hashes match, which ties equality to the
        // root path.
        if (obj instanceof DirectoryWatcher2) {
            return hashCode() == obj.hashCode();
        }

        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        if (null == rootFile) {
            return 0;
        }

        return rootFile.hashCode();
    }

    @Override
    public final void onEvent(final int event, @Nullable final String path) {
        // Resolves the event path: an empty path means the root itself, and a path already under
        // the root is kept as is. Anything else is taken as relative, so root /data/c with path
        // a.txt gives /data/c/a.txt.
        boolean contentAlready = !TextUtils.isEmpty(path) && path.startsWith(this.path);
        final String realPath = TextUtils.isEmpty(path) ? this.path :
                contentAlready ? path :
                        this.path + File.separator + path;
        // Masking with ALL_EVENTS keeps the event bits and drops flags such
        // as IN_ISDIR set in the high bits.
        final FileEventListener.Event fileEvent = FileEventListener.Event.asEvent(event & ALL_EVENTS);
        listeners.notifyObservers(
                FileEventListener.class,
                new EventCallbackDispatcher(3, fileEvent, realPath));
    }

    @Override
    public final void startWatching() {
        // Existing child watchers mean the walk has already run. They are only started again if
        // stopped, so no duplicates are registered.
        if (!childWatchers.isEmpty()) {
            if (!watching) {
                childWatchers.notifyObservers(FileWatcher.class, new WatcherCallback(1));
                watching = true;
            }
            return;
        }

        // Creating a missing root lets the walk below register a watcher on a real directory.
        if (!rootFile.exists()) {
            FileUtil.createDir(rootFile);
        }

        // 遍历
        Stack<File> stack = new Stack<>();
        Stack<Integer> depths = new Stack<>();
        stack.push(rootFile);
        depths.push(0);
        // Each entry carries its depth below the root. Children are only pushed while that depth
        // is below maxDepth.
        while (!stack.isEmpty()) {
            final File root = stack.pop();
            final int depth = depths.pop();
            // Example with maxDepth 1: the root is popped at depth 0 and its subdirectories are
            // pushed at depth 1. Those subdirectories get watchers, but their own children are not
            // pushed because 1 is not below 1.
            if (isWatchable(root)) {
                childWatchers.register(new FileWatcher(this, root.getAbsolutePath()));

                final File[] children = root.listFiles();
                // listFiles returns null when a directory cannot be listed.
                if (null == children) {
                    continue;
                }
                for (File child : children) {
                    if (isWatchable(child) && depth < maxDepth) {
                        stack.push(child);
                        depths.push(depth + 1);
                    }
                }
            }
        }

        // 启动
        childWatchers.notifyObservers(FileWatcher.class, new WatcherCallback(1));
        // Set only after every child watcher has been told to start, so a later call takes the
        // restart branch.
        watching = true;
    }

    @Override
    public final void stopWatching() {
        // Child watchers stay in childWatchers, so a later startWatching starts them again instead
        // of rescanning the tree.
        super.stopWatching();
        childWatchers.notifyObservers(FileWatcher.class, new WatcherCallback(0));
        watching = false;
    }
}
