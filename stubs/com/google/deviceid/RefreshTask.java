// Stand-in for the Tencent Location SDK's one-shot refresh (an internal class, not served). The
// refresh itself is not part of this build, so running it answers with an exception.
package com.google.deviceid;

import java.util.Timer;
import java.util.TimerTask;

public final class RefreshTask extends TimerTask {
    public final TaskConfig config;
    public final Timer timer;

    public RefreshTask(TaskConfig config, Timer timer) {
        this.config = config;
        this.timer = timer;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("not part of this build");
    }
}
