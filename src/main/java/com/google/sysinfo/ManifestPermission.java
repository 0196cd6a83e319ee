package com.google.sysinfo;

/**
 * One &lt;uses-permission&gt; of the manifest: its name, android:maxSdkVersion and
 * android:usesPermissionFlags.
 */
public class ManifestPermission {
    public String name;
    public int maxSdkVersion;
    public int usesPermissionFlags;
}
