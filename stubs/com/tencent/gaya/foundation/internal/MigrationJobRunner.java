// Stand-in for the Tencent Map SDK's gaya-internal file migration runner (not served; the callers
// name it MigrationJobRunner and its two jobs MigrationJobRunner$1/$2): moves the files of one
// directory into another as a job and tells the listener which files it moved.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MigrationJobRunner {
    final SDKJobs jobManager;
    MigrationListener listener;

    public MigrationJobRunner(SDKContext context) {
        this.jobManager = context.getComponent(SDKJobs.class);
    }

    /** Posted when the file finder is created; no move has been asked for yet, so it has nothing to do. */
    static final class StartJob implements Runnable {
        StartJob(MigrationJobRunner runner) {
        }

        @Override
        public void run() {
        }
    }

    /** Moves everything below from to the same place below to, then reports the moved files' new paths. */
    static final class MoveJob implements Runnable {
        private final MigrationJobRunner runner;
        private final String from;
        private final String to;

        MoveJob(MigrationJobRunner runner, String from, String to) {
            this.runner = runner;
            this.from = from;
            this.to = to;
        }

        @Override
        public void run() {
            List<String> moved = new ArrayList<>();
            move(new File(from), new File(to), moved);
            if (runner.listener != null) {
                runner.listener.migrationNotify(moved, from);
            }
        }

        private static void move(File source, File target, List<String> moved) {
            FileUtil.createDir(target);
            for (File child : FileUtil.findFiles(source, null)) {
                File dest = new File(target, child.getName());
                if (child.isDirectory()) {
                    move(child, dest, moved);
                } else if (FileUtil.rename(child, dest)
                        || (FileUtil.write(dest, FileUtil.toBytes(child)) && FileUtil.delete(child))) {
                    moved.add(dest.getAbsolutePath());
                }
            }
        }
    }
}
