/*
 * Serves several call sites with one click listener class: the type code given at construction
 * picks the action, and the two stored objects are cast to whatever that action needs.
 */
package com.google.ui.clicks;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.qiyukf.unicorn.h.a.d.c_2;
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderCardFloatMessage;
import com.qiyukf.unicorn.ui.viewholder.b;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int type;

    public final Object first;
    public final Object second;

    public ViewClickDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        // The objects must match the type, or the cast fails with ClassCastException on click.
        // Type 0 runs the listener held in second and then dismisses the Snackbar held in first,
        // so the bar closes after the action. Types 1 and 2 pass both objects and the view to a
        // static a method, and any other value goes to b.b.
        switch (this.type) {
            case 0:
                ((View.OnClickListener) this.second).onClick(v); ((Snackbar) this.first).dismiss();
                break;
            case 1:
                MsgViewHolderCardFloatMessage.CardFloatButtonItemView.a((MsgViewHolderCardFloatMessage.CardFloatButtonItemView) this.first, (c_2.b) this.second, v);
                break;
            case 2:
                MsgViewHolderCardFloatMessage.CardFloatProductItemView.a((MsgViewHolderCardFloatMessage.CardFloatProductItemView) this.first, (c_2.b) this.second, v);
                break;
            default:
                b.b((b) this.first, (c_2.b) this.second, v);
                break;
        }
    }
}
