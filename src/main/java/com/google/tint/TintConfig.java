package com.google.tint;

/**
 * The tint settings that an icon.IconState carries. Nothing in the tree builds or reads one, so it
 * has no members.
 */
public final class TintConfig {
}
