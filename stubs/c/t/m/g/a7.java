// Stand-in for the Tencent Location SDK's network (wifi) location provider (obfuscated c.t.m.g.a7, not
// served). The SDK's providers are not part of this build (the TencentLocationManager stand-in does the
// locating), so starting or stopping this one answers with an exception.
package c.t.m.g;

import com.google.deviceid.LocationController;

public class a7 {
    /** Interval of the provider's wifi scans, in milliseconds. */
    public long l;

    public void b(LocationController controller, Object params, Object state, boolean daemon) {
        throw new UnsupportedOperationException("The location SDK's network provider is not part of this build");
    }

    public void e() {
        throw new UnsupportedOperationException("The location SDK's network provider is not part of this build");
    }
}
