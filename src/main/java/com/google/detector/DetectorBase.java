package com.google.detector;

/**
 * Empty abstract class with no members.
 */
public abstract class DetectorBase {
}
