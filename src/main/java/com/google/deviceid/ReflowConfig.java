package com.google.deviceid;

/**
 * Settings of one reflow channel, supplied by each channel's subclass.
 */
public abstract class ReflowConfig {
    /**
     * Prefix of this channel's preference keys (ReflowUtil.buildKey), so channels keep theirs apart.
     */
    public abstract String r();

    public abstract String getName();

    public abstract String getId();

    public abstract String getCacheDir();

    public abstract String getWritingFileName();

    /** Names cleanDirectory keeps besides the file being written. */
    public abstract java.util.List<String> getKeepFileNames();

    public abstract long getMaxDirSize();

    public abstract long getMaxFileAge();

    public abstract int getMaxFileCount();

    public abstract long getMaxFileSize();

    public abstract int getMaxBufferSize();

    public abstract int getMaxCombineCount();

    public abstract long getProcessInterval();

    public abstract long getMobileTrafficLimit();

    public abstract ReflowMode getMode();

    public abstract String getSeriesHeader();

    public abstract String getBufferHeader();

    public abstract String getLineSeparator();

    public abstract boolean shouldRenameOnShutdown();

    public abstract boolean isSaveOnTrafficExceeded();

    public abstract void moveOldLogToNewDir();

    public abstract byte[] encrypt(byte[] data);

    /** Sends one batch of encrypted bytes; true when it was accepted. */
    public abstract boolean upload(byte[] data);

    /** Last stats snapshot taken by ReflowTask before it zeroes the counters. */
    public FileStats monitorFileData;

    public void setMonitorFileData(FileStats stats) {
        this.monitorFileData = stats;
    }
}
