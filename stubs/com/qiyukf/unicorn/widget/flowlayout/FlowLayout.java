// Stand-in for the Qiyu customer-service SDK's flow layout widget (not served). The tree only
// passes it on, so it has no members.
package com.qiyukf.unicorn.widget.flowlayout;

public class FlowLayout {
}
