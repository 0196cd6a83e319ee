// Stand-in for a Qiyu (NIM) SDK internal class (class c of nimlib.push.packet.b; obfuscated name,
// not served): a property packet. The tree only casts to it in cases nothing reaches.
package com.qiyukf.nimlib.push.packet.b;

public class c_2 {
}
