// Stand-in for a Qiyu customer-service SDK internal message model (class c of unicorn.h.a.d;
// obfuscated name, not served). The tree only passes its nested item types a_2 and b on.
package com.qiyukf.unicorn.h.a.d;

public class c_2 {
    public static class a_2 {
    }

    public static class b {
    }
}
