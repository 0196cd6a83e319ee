// Stand-in for a Qiyu (NIM) SDK internal class (class d of nimlib.r; obfuscated name, not served).
// The tree uses only its one-method transform interface (a_2), implemented by merged callbacks.
package com.qiyukf.nimlib.r;

public class d {
    public interface a_2<T, R> {
        R transform(T t);
    }
}
