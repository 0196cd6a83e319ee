// Stand-in for a Qiyu (NIM) SDK internal class (class g of nimlib.g; obfuscated name, not served).
// Only its type is named by the tree.
package com.qiyukf.nimlib.g;

public class g {
}
