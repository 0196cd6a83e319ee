package com.google.coder;

/**
 * Owner of a literal coder's bit-price table (the bridge adapter's kind 14).
 */
public final class ProbModelB {
}
