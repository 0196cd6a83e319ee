package com.quadazo.android;

import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app from its launcher and the game script named by the system
 * property "script", one call or host line per line. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {

    @Test
    public void run() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Host host = new Host().launch();
        String script = System.getProperty("script");
        if (script == null) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get(script))) {
            host.run(line);
        }
    }
}
