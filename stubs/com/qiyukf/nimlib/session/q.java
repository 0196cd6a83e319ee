// Stand-in for a Qiyu (NIM) SDK internal class (class q of nimlib.session; obfuscated name, not
// served). The tree only casts to it in a case nothing reaches.
package com.qiyukf.nimlib.session;

public class q {
}
