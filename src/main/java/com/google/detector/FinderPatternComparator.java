/*
 * Orders finder patterns by ascending estimated module size using Float.compare. The untyped
 * compare casts both arguments, so an element that is not a FinderPattern throws a
 * ClassCastException.
 */
package com.google.detector;

import com.google.zxing.qrcode.detector.FinderPattern;

import java.io.Serializable;
import java.util.Comparator;

public final class FinderPatternComparator implements Comparator,Serializable{
  @Override
  public int compare(Object a, Object b) {
    return compare((FinderPattern) a, (FinderPattern) b);
  }

  public int compare(FinderPattern first, FinderPattern second) {
    return Float.compare(first.getEstimatedModuleSize(), second.getEstimatedModuleSize());
  }

  /**
   * The argument is ignored; the comparator holds no state.
   */
  public FinderPatternComparator(DetectorBase base) {
  }
}
