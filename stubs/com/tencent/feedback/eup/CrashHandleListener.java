// Stand-in for Tencent's internal RQD crash SDK (com.tencent.feedback, not served) crash-handling
// listener. No member of it is called in this tree.
package com.tencent.feedback.eup;

public interface CrashHandleListener {
}
