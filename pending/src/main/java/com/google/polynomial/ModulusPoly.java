/*
 * Polynomial whose coefficients lie in a ModulusGF field, stored highest degree first. Each
 * coefficient operation is delegated to the field. The constructor drops leading zeros, so the
 * first element is nonzero unless the polynomial is zero; isZero and getCoefficient rely on this.
 * Every arithmetic method first checks that both operands share one field. It then returns a new
 * instance or one of the operands, and no method here writes to a stored array.
 */
package com.google.polynomial;

import com.google.zxing.pdf417.decoder.ec.ModulusGF;

public final class ModulusPoly
{

    public final ModulusGF field;
    /**
     * Index 0 holds the highest-degree coefficient. The array is never empty and, unless it is the
     * single element 0, starts with a nonzero value.
     */
    public final int[] coefficients;

    public ModulusPoly(ModulusGF field, int[] coefficients) {
        // An empty array has no degree, so it is rejected with IllegalArgumentException.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients.
            int firstNonZero = 1;
            // Example: {0, 0, 5, 3} stops at index 2 and keeps {5, 3}, which is 5x + 3.
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // If every entry is zero, the result is the single-element zero polynomial.
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // The caller's array is stored by reference, so any later change the caller makes to
            // it shows through this polynomial.
            this.coefficients = coefficients;
        }
    }

    /**
     * This works only because of normalisation, under which only the zero polynomial can have a
     * zero leading coefficient.
     */
    public final boolean isZero() {
        return coefficients[0] == 0;
    }

    /**
     * Maps a degree to an index counted from the end. For {5, 3}, degree 0 is index 1 (value 3)
     * and degree 1 is index 0 (value 5). Degrees outside 0 to length - 1 throw
     * ArrayIndexOutOfBoundsException.
     */
    public final int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    /**
     * Uses Horner's rule with field add and multiply. There are shortcuts for a = 0, which returns
     * the constant term, and a = 1, which returns the field sum of all coefficients.
     */
    public final int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        ModulusGF field = this.field;
        int[] coefficients = this.coefficients;
        if (a == 1) {
            int result = 0;
            for (int coefficient : coefficients) {
                result = field.add(result, coefficient);
            }
            return result;
        }
        int result = coefficients[0];
        int size = coefficients.length;
        // Example: for {5, 3} and a = 2, the loop takes the field product of 2 and 5, then
        // field-adds 3.
        for (int i = 1; i < size; i++) {
            result = field.add(field.multiply(a, result), coefficients[i]);
        }
        return result;
    }

    public final ModulusPoly add(ModulusPoly other) {
        // Coefficients from different fields would be combined under different arithmetic, so
        // mixing fields is rejected.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // A zero operand returns the other instance itself rather than a copy.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        // Swaps the arrays so that smallerCoefficients is the shorter one, which the alignment
        // loop below assumes.
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // High-order terms only present in the larger polynomial are copied as-is.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        // Aligns the low-order terms. With lengths 3 and 2, lengthDiff is 1, and larger[1] and
        // larger[2] pair with smaller[0] and smaller[1].
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = field.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }
        // Passing through the constructor strips any leading zeros left when terms cancel.
        return new ModulusPoly(field, sumDiff);
    }

    public final ModulusPoly subtract(ModulusPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.isZero()) {
            return this;
        }
        int[] otherCoefficients = other.coefficients;
        int size = otherCoefficients.length;
        int[] negativeCoefficients = new int[size];
        for (int i = 0; i < size; i++) {
            // Negates each term as 0 minus it in the field, so the sum can reuse add.
            negativeCoefficients[i] = other.field.subtract(0, otherCoefficients[i]);
        }
        return add(new ModulusPoly(other.field, negativeCoefficients));
    }

    public final ModulusPoly multiply(ModulusPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero() || other.isZero()) {
            // A zero factor returns the field's zero polynomial instead of a zero-filled product
            // array.
            return field.getZero();
        }
        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Degrees m and n multiply to degree m + n, which needs aLength + bLength - 1 slots. For
        // example, 3 and 2 coefficients give 4.
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                // Term i of this times term j of other lands at index i + j and is accumulated
                // with field addition.
                product[i + j] = field.add(product[i + j], field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new ModulusPoly(field, product);
    }

    public final ModulusPoly multiplyByScalar(int scalar) {
        // Scalars 0 and 1 return the field's zero and this without allocating.
        if (scalar == 0) {
            return field.getZero();
        }
        if (scalar == 1) {
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new ModulusPoly(field, product);
    }

    @Override
    public final String toString() {
        // Capacity is a guess of eight characters per non-constant term, so a constant polynomial
        // starts at 0.
        StringBuilder result = new StringBuilder(8 * (coefficients.length - 1));
        for (int degree = coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                // A negative value prints as " - " and then its magnitude. A nonnegative value
                // gets " + " in front of every term except the first.
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // Coefficient 1 is left out on x terms, so {1, 0, 2} prints as "x^2 + 2".
                if (degree == 0 || coefficient != 1) {
                    result.append(coefficient);
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
