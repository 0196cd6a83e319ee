// Stand-in for a Qiyu (NIM) SDK internal class (class k of nimlib.d.d.c; obfuscated name, not
// served). Only its type is named by the tree.
package com.qiyukf.nimlib.d.d.c;

public class k {
}
