// Stand-in for the Tencent Map SDK's gaya framework StatefullComponent (not served): a component
// that is also destroyed with its context.
package com.tencent.gaya.framework;

public abstract class StatefullComponent extends StatelessComponent {
    public void onDestroyed() {
    }
}
