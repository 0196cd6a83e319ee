// Stand-in for a Qiyu customer-service SDK internal view holder (class b of unicorn.ui.viewholder;
// obfuscated name, not served). The tree names it only in cases nothing reaches; its work is the
// SDK's, so the call answers with an exception.
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

import com.qiyukf.unicorn.h.a.d.c_2;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;

public class b {
    public static boolean e(b owner, c_2.a_2 item, View view, int position, FlowLayout parent) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }

    public static void b(b owner, c_2.b item, View view) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
