/*
 * Polynomial over a GenericGaloisField whose coefficients are stored highest degree first,
 * normalised so only the zero polynomial starts with 0. The constructor trims leading zeros, which
 * lets add and toString test coefficients[0] == 0 for the zero case. add pads the shorter operand
 * on the left and combines aligned terms through the field's static read, multiplyByMonomial
 * shifts terms up by appending zeros, and toString prints each non-zero coefficient as a power of
 * a using the field's exponent table.
 */
package o;

public final class GfPoly {
    public final GenericGaloisField field;
    public final int[] coefficients;

    public GfPoly(GenericGaloisField field, int[] coefficients) {
        // An empty array has no degree and is rejected.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Strip leading zero coefficients
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                int[] zero = new int[]{0};
                this.coefficients = zero;
                return;
            }
            int[] trimmed = new int[(length - firstNonZero)];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            return;
        }
        this.coefficients = coefficients;
    }

    public final GfPoly add(GfPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.coefficients[0] == 0) {
            return other;
        } else {
            if (other.coefficients[0] == 0) {
                return this;
            }
            int[] larger;
            int[] smaller;
            int[] these = this.coefficients;
            int[] others = other.coefficients;
            if (these.length <= others.length) {
                smaller = these;
                larger = others;
            } else {
                larger = these;
                smaller = others;
            }
            int[] sum = new int[larger.length];
            // Example: lengths 5 and 3 give offset 2, so the two highest terms of the longer
            // operand are copied and i = 2..4 combines smaller[0..2] with larger[2..4].
            int offset = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, offset);
            for (int i = offset; i < larger.length; i++) {
                sum[i] = GenericGaloisField.read(smaller[i - offset], larger[i]);
            }
            return new GfPoly(this.field, sum);
        }
    }

    public final GfPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.onConnectionFailed;
        } else {
            int length = this.coefficients.length;
            // The trailing degree slots stay 0, shifting every term up; e.g. length 2 with degree
            // 3 yields 5 entries, the last three zero.
            int[] product = new int[(degree + length)];
            for (int i = 0; i < length; i++) {
                product[i] = this.field.RemoteActionCompatParcelizer(this.coefficients[i], coefficient);
            }
            return new GfPoly(this.field, product);
        }
    }

    public final String toString() {
        int magnitude;
        if (this.coefficients[0] == 0) {
            return "0";
        }
        StringBuilder sb = new StringBuilder((this.coefficients.length - 1) << 3);
        for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
            int[] coefficients = this.coefficients;
            // Index length-1-degree maps a degree back to storage, since index 0 holds the highest
            // degree.
            int coefficient = coefficients[(coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == this.coefficients.length - 1) {
                        sb.append("-");
                    } else {
                        sb.append(" - ");
                    }
                    magnitude = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                    magnitude = coefficient;
                } else {
                    magnitude = coefficient;
                }
                // The coefficient is printed unless it is 1 on a non-constant term, so a unit x^2
                // term shows as x^2 while a constant still prints.
                if (degree == 0 || magnitude != 1) {
                    GenericGaloisField gfField = this.field;
                    if (magnitude == 0) {
                        throw new IllegalArgumentException();
                    }
                    // The field's table turns the magnitude into an exponent of a, with exponents
                    // 0 and 1 given short forms.
                    int exponent = gfField.RemoteActionCompatParcelizer[magnitude];
                    if (exponent == 0) {
                        sb.append('1');
                    } else if (exponent == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(exponent);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
