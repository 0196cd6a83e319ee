package com.google.coder;

/**
 * Owner of a literal coder's bit-price table (the bridge adapter's kind 13).
 */
public final class ProbModelA {
}
