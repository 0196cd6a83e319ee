// Stand-in for a Qiyu (NIM) SDK internal class (class a of nimlib.m.d; obfuscated name, not
// served). Only its type is named by the tree.
package com.qiyukf.nimlib.m.d;

public class a_2 {
}
