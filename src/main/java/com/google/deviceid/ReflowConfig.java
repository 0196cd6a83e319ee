package com.google.deviceid;

/**
 * Settings of one reflow channel, supplied by each channel's subclass.
 */
public abstract class ReflowConfig {
    /**
     * Prefix of this channel's preference keys (ReflowUtil.buildKey), so channels keep theirs apart.
     */
    public abstract String r();
}
