/*
 * Confirms candidate alignment-pattern centres in a binary image. The caller has found a
 * horizontal light-dark-light run and passes its three lengths and the column just past it to
 * findAlignment. findAlignment repeats the same test vertically through the middle of the dark
 * run. On the first sighting it stores the centre in possibleCenters and reports it to the
 * optional callback. On a later matching sighting it returns an estimate merged with the stored
 * candidate. crossCheckStates is one scratch array reused by every call, so calls on one instance
 * must not overlap.
 */
package com.google.detector;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.AlignmentPattern;

import java.util.ArrayList;
import java.util.Iterator;

public final class AlignmentFinder {

  public final BitMatrix image;

  /**
   * Candidates seen once so far. A matching later sighting is returned merged, but the stored
   * entry itself is left in the list unchanged.
   */
  public final ArrayList possibleCenters;

  public final int startX;

  public final int startY;

  public final int width;

  public final int height;

  public final float moduleSize;

  /**
   * Scratch counts for the vertical check (upper light, dark, lower light), cleared at the start
   * of each findAlignment call.
   */
  public final int[] crossCheckStates;

  public final ResultPointCallback callback;

  public AlignmentFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize, ResultPointCallback callback) {
    this.image = image;
    this.possibleCenters = new ArrayList<>(5);
    this.startX = startX;
    this.startY = startY;
    this.width = width;
    this.height = height;
    this.moduleSize = moduleSize;
    this.crossCheckStates = new int[3];
    this.callback = callback;
  }

  /**
   * Only the first three entries are checked, and each must differ from moduleSize by strictly
   * less than half of it. With moduleSize 4 the limit is 2, so counts 3, 5, 4 pass, while a count
   * of 6 fails because the difference 2 is not below 2.
   */
  public final boolean isSizeConsistent(int[] stateCounts) {

    float moduleSize = this.moduleSize;
    float maxVariance = moduleSize / 2.0F;

    for (int index = 0; index < 3; ++index) {
      if (Math.abs(moduleSize - (float) stateCounts[index]) >= maxVariance) {
        return false;
      }
    }

    return true;
  }

  public final AlignmentPattern findAlignment(int startY, int startX, int[] stateCounts) {

    // The horizontal total is kept to compare against the vertical total later.
    int stateCountTotal = stateCounts[0] + stateCounts[1] + stateCounts[2];
    // Horizontal center, measured back from the end of the run
    float centerJ = startX - stateCounts[2] - stateCounts[1] / 2.0F;
    // NaN means "no vertical match", and every early break leaves it set, which is what the test
    // after the block relies on.
    float centerI = Float.NaN;

    crossCheck: {

      int column = (int) centerJ;
      // A vertical run longer than twice the horizontal dark run aborts the check. The loops stop
      // as soon as a count goes past this, so a failing count ends at maxCount + 1.
      int maxCount = stateCounts[1] * 2;
      BitMatrix image = this.image;
      int maxI = image.getHeight();
      int[] counts = this.crossCheckStates;
      counts[2] = 0;
      counts[1] = 0;
      counts[0] = 0;

      int row;

      // Walks up from startY over dark pixels, counting into the middle slot.
      for (row = startY; row >= 0 && image.get(column, row) && counts[1] <= maxCount; --row) {
        ++counts[1];
      }

      // Reaching the top edge before any light pixel means there is no upper light border.
      if (row < 0) {
        break crossCheck;
      }

      if (counts[1] > maxCount) {
        break crossCheck;
      }

      // Counts the light run above. Unlike the dark run, this one may reach the top edge and still
      // be accepted.
      while (row >= 0 && !image.get(column, row) && counts[0] <= maxCount) {
        ++counts[0];
        --row;
      }

      if (counts[0] > maxCount) {
        break crossCheck;
      }

      // Resumes just below startY; counts[1] keeps accumulating, so it ends up covering the whole
      // dark run above and below.
      row = startY + 1;

      while (row < maxI && image.get(column, row) && counts[1] <= maxCount) {
        ++counts[1];
        ++row;
      }

      // Hitting the bottom edge while still on dark pixels leaves no lower light border.
      if (row == maxI) {
        break crossCheck;
      }

      if (counts[1] > maxCount) {
        break crossCheck;
      }

      while (row < maxI && !image.get(column, row) && counts[2] <= maxCount) {
        ++counts[2];
        ++row;
      }

      if (counts[2] > maxCount) {
        break crossCheck;
      }

      // The vertical total must differ from the horizontal total by less than 40%. For a
      // horizontal total of 12, differences up to 4 pass (4*5 = 20 < 24), but a difference of 5
      // fails (25 >= 24).
      if (Math.abs(counts[0] + counts[1] + counts[2] - stateCountTotal) * 5 >= stateCountTotal * 2) {
        break crossCheck;
      }

      if (!this.isSizeConsistent(counts)) {
        break crossCheck;
      }

      // row is now one past the lower light run. Example: a dark run of 4, a light run of 3 and
      // row 17 give 17 - 3 - 2 = 12.
      centerI = row - counts[2] - counts[1] / 2.0F;
    }

    if (!Float.isNaN(centerI)) {
      // The module size estimate is the mean of the three horizontal counts; for example 3, 5 and
      // 4 give 4.
      float estimatedModuleSize = (float) (stateCounts[0] + stateCounts[1] + stateCounts[2]) / 3.0F;
      ArrayList centers = this.possibleCenters;
      Iterator iterator = centers.iterator();

      AlignmentPattern pattern;
      // Searches the stored candidates for one that aboutEquals the new centre and size. Only when
      // none matches is a new candidate added.
      do {
        if (!iterator.hasNext()) {
          pattern = new AlignmentPattern(centerJ, centerI, estimatedModuleSize);
          centers.add(pattern);
          ResultPointCallback callback = this.callback;
          if (callback != null) {
            callback.foundPossibleResultPoint(pattern);
          }

          // A first sighting yields null, so the caller keeps scanning until the same centre is
          // confirmed again.
          return null;
        }

        pattern = (AlignmentPattern) iterator.next();
      } while (!pattern.aboutEquals(estimatedModuleSize, centerI, centerJ));

      // The merged pattern is returned to the caller; the list still holds the original candidate.
      return pattern.combineEstimate(centerI, centerJ, estimatedModuleSize);
    } else {
      return null;
    }
  }
}
