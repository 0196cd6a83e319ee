// Stand-in for Tencent's internal RQD crash SDK (com.tencent.feedback, not served) crash strategy.
package com.tencent.feedback.eup;

public class CrashStrategyBean {
    private boolean enableCatchAnrTrace;
    private boolean enableRecordAnrMainStack;

    public void setEnableCatchAnrTrace(boolean enable) {
        this.enableCatchAnrTrace = enable;
    }

    public void setEnableRecordAnrMainStack(boolean enable) {
        this.enableRecordAnrMainStack = enable;
    }
}
