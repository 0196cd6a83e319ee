// Stand-in for the Qiyu customer-service SDK's floating card message view holder (not served): the tree
// names only the click handlers of its button and product item views; their work is the SDK's, so the
// calls answer with an exception.
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

import com.qiyukf.unicorn.h.a.d.c_2;

public class MsgViewHolderCardFloatMessage {
    public static class CardFloatButtonItemView {
        public static void a(CardFloatButtonItemView view, c_2.b item, View clicked) {
            throw new UnsupportedOperationException("Qiyu customer-service internals are not part of this build");
        }
    }

    public static class CardFloatProductItemView {
        public static void a(CardFloatProductItemView view, c_2.b item, View clicked) {
            throw new UnsupportedOperationException("Qiyu customer-service internals are not part of this build");
        }
    }
}
