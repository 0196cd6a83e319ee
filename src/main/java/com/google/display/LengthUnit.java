/*
 * Length units, including a NONE value that names no unit.
 */
package com.google.display;

public enum LengthUnit {
    NONE,
    PT,
    IN,
    MM
}
