/*
 * On each crash save, checks whether less than 5000 ms have passed since the time returned by
 * d.d(host). If so, it calls d.e(host) and writes the current time as a line to the marker file
 * txopenmap_cored_c in the directory d.c(host). It also creates txopenmap_cored_f when that file
 * already holds two or more lines. The method returns true in every case.
 */
package com.google.map.core;

import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.mapsdk.internal.d;

import java.io.File;
import java.util.List;

public final class CrashRecorder implements CrashHandler {

    public final d host;

    public CrashRecorder(d host) {
        this.host = host;
    }

    @Override
    public boolean onCrashSaving(CrashInfo crash) {
        long now = System.currentTimeMillis();
        if (now - d.d(host) < 5000) {
            d.e(host);
            try {
                File file = new File(d.c(host), "txopenmap_cored_c");
                if (file.exists()) {
                    List<String> lines = FileUtil.readLines(file);
                    // The line count is taken before this crash's time is written, so it reflects
                    // earlier records only.
                    if (lines.size() >= 2) {
                        new File(d.c(host), "txopenmap_cored_f").createNewFile();
                    }
                } else {
                    file.createNewFile();
                }
                FileUtil.writeLine(file, String.valueOf(now));
            } catch (Exception e) {
                // File errors are printed and swallowed, so they cannot stop the crash save from
                // returning true.
                e.printStackTrace();
            }
        }
        return true;
    }
}
