// Stand-in for the Qiyu customer-service SDK's tag flow layout widget (not served): only its tag
// click listener interface is used.
package com.qiyukf.unicorn.widget.flowlayout;

import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
