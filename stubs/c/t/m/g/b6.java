// Stand-in for a Tencent Location SDK internal (obfuscated c.t.m.g.b6, not served) whose periodic step
// c() a mode-1 ProviderHandler runs on message 1; l is its delay between steps. The step is the SDK's
// own work and not part of this build, so running it answers with an exception.
package c.t.m.g;

public class b6 {
    public static int l;

    public void c() {
        throw new UnsupportedOperationException("The location SDK's b6 step is not part of this build");
    }
}
