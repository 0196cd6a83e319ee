/*
 * Empty implementation of the crash-handling listener interface, with no members of its own.
 */
package com.google.apollo;

import com.tencent.feedback.eup.CrashHandleListener;

public final class CrashListener implements CrashHandleListener {
}
