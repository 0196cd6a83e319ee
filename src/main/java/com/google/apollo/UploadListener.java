package com.google.apollo;

import com.tencent.feedback.upload.UploadHandleListener;

/**
 * Empty implementation of the upload-handling listener interface, with no members of its own.
 */
public final class UploadListener implements UploadHandleListener {
}
