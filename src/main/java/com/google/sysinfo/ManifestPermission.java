package com.google.sysinfo;

/**
 * One &lt;uses-permission&gt; of the manifest: its name and android:maxSdkVersion.
 */
public class ManifestPermission {
    public String name;
    public int maxSdkVersion;
}
