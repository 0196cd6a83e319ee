// Stand-in for the Qiyu (NIM) SDK's NotificationFoldStyle (how notifications are folded; not
// served). Only its type is named by the tree.
package com.qiyukf.nimlib.sdk;

public enum NotificationFoldStyle {
}
