package com.google.scanner;

import java.util.ArrayList;

/**
 * Mutable fields for a text scan: delimiter starts as the NUL character, escaped as false, and
 * text and tokens as null.
 */
public final class ScanState {
  public char delimiter = '\0';
  public boolean escaped = false;
  public String text;
  public ArrayList tokens;
}
