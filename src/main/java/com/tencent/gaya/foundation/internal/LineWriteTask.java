/*
 * A Runnable that writes one line to a named file in the LogWriter's directory, creating the file
 * if needed, then notifies the writer's sink according to the mode.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.tools.FileUtil;

import java.io.File;

/**
 * 向日志文件写入一行的任务
 */
public final class LineWriteTask implements Runnable {

    public final LogWriter owner;
    public final String line;
    public final String fileName;
    public final int mode;

    public LineWriteTask(LogWriter writer, String fileName, String line, int mode) {
        this.owner = writer;
        this.fileName = fileName;
        this.line = line;
        this.mode = mode;
    }

    @Override
    public void run() {
        File file = new File(LogWriter.getDirectory(owner), fileName);
        String lineToWrite = line;
        // Only a file created here gets the writer's prefix, written together with the first line.
        if (!file.exists()) {
            FileUtil.createFile(file); // 预先创建文件, 新文件的第一行带上前缀.
            lineToWrite = LogWriter.getPrefix(owner) + line;
        }
        FileUtil.writeLine(file, lineToWrite);
        // Any mode other than APPEND or REPLACE writes the line but sends no notification.
        if (mode == LogWriter.Config.Mode.APPEND) {
            owner.sink.notifyAppended(file);
        } else if (mode == LogWriter.Config.Mode.REPLACE) {
            owner.sink.notifyReplaced(file);
        }
    }

}
