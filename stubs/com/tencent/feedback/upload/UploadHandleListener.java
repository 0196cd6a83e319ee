// Stand-in for Tencent's internal RQD crash SDK (com.tencent.feedback, not served) upload
// listener. No member of it is called in this tree.
package com.tencent.feedback.upload;

public interface UploadHandleListener {
}
