// Stand-in for a Qiyu (NIM) SDK internal class (class b of nimlib.m.c; obfuscated name, not
// served). Only its type is named by the tree.
package com.qiyukf.nimlib.m.c;

public class b {
}
