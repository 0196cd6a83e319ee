/*
 * Holds four corner radii, clockwise from top-left, plus a string cache key built from them.
 * Construction rejects any negative radius.
 */
package com.google.corner;

public final class RoundedCornerRadii {
    public final float bottomLeft;
    public final float bottomRight;
    public final String cacheKey;
    public final float topLeft;
    public final float topRight;

    public RoundedCornerRadii(float f, float f2, float f3, float f4) {
        topLeft = f;
        topRight = f2;
        bottomRight = f3;
        bottomLeft = f4;
        // The test is written as a negated all-non-negative check, so NaN also throws, because
        // every comparison with NaN is false.
        if (!(f >= 0.0f && f2 >= 0.0f && f3 >= 0.0f && f4 >= 0.0f)) {
            throw new IllegalArgumentException("All radii must be >= 0.".toString());
        }
        // Example: radii 1, 2, 3 and 4 give the class name followed by "-1.0,2.0,3.0,4.0".
        cacheKey = RoundedCornerRadii.class.getName() + '-' + topLeft + ',' + topRight + ',' + bottomRight + ',' + bottomLeft;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RoundedCornerRadii) {
            RoundedCornerRadii roundedCornerRadii = (RoundedCornerRadii) obj;
            // Equality reads only the four radii. cacheKey is derived from them, so it is not
            // compared.
            return topLeft == roundedCornerRadii.topLeft && topRight == roundedCornerRadii.topRight && bottomRight == roundedCornerRadii.bottomRight && bottomLeft == roundedCornerRadii.bottomLeft;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((((Float.hashCode(topLeft) * 31) + Float.hashCode(topRight)) * 31) + Float.hashCode(bottomRight)) * 31) + Float.hashCode(bottomLeft);
    }
}
