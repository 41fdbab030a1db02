/*
 * Polynomial over a GaloisField with coefficients stored highest degree first, so coefficients[0]
 * is the leading term and the zero polynomial is exactly {0}. The constructor keeps that form by
 * stripping leading zeros. addOrSubtract relies on it when it tests coefficients[0] for zero, and
 * divide relies on it when it reads degrees from array lengths. divide performs long division
 * built from multiplyByMonomial and addOrSubtract, and toString prints coefficients as powers of
 * a.
 */
package core;

final class FieldPolynomial {
  final GaloisField field;
  final int[] coefficients;

  FieldPolynomial(GaloisField
                    field, int[] coefficients) {
    // An empty array has no degree and is rejected.
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    } else {
      this.field = field;
      int length = coefficients.length;
      // Leading zero coefficients are stripped; an all-zero polynomial becomes {0}.
      if (length > 1 && coefficients[0] == 0) {
        int firstNonZero;
        for (firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
        }

        if (firstNonZero == length) {
          this.coefficients = new int[]{0};
        } else {
          this.coefficients = new int[length - firstNonZero];
          System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
        }
      } else {
        this.coefficients = coefficients;
      }

    }
  }

  private FieldPolynomial addOrSubtract(FieldPolynomial other) {
    if (!field.equals(other.field)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    } else if (coefficients[0] == 0) {
      return other;
    } else if (other.coefficients[0] == 0) {
      return this;
    } else {
      int[] thisCoefficients = coefficients;
      int[] otherCoefficients = other.coefficients;
      int[] larger = thisCoefficients;
      int[] smaller = otherCoefficients;
      if (thisCoefficients.length <= otherCoefficients.length) {
        larger = otherCoefficients;
        smaller = thisCoefficients;
      }

      int[] sum = new int[larger.length];
      // Terms are aligned at the constant end: with lengths 4 and 2, lengthDiff is 2, so the two
      // highest terms are copied and positions 2 and 3 combine with smaller[0] and smaller[1].
      int lengthDiff = larger.length - smaller.length;
      System.arraycopy(larger, 0, sum, 0, lengthDiff);

      for (int i = lengthDiff; i < larger.length; ++i) {
        sum[i] = GaloisField.addOrSubtract(smaller[i - lengthDiff], larger[i]);
      }

      // The constructor re-strips any leading zeros the combination leaves.
      return new FieldPolynomial(field, sum);
    }
  }

  final FieldPolynomial multiplyByMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    } else if (coefficient == 0) {
      return field.zero;
    } else {
      int length = coefficients.length;
      // The extra degree slots stay zero at the low end, shifting every term up: {p, q} with
      // degree 2 gives {p*c, q*c, 0, 0}, the product with c·x^2.
      int[] product = new int[length + degree];

      for (int i = 0; i < length; ++i) {
        product[i] = field.multiply(coefficients[i], coefficient);
      }

      return new FieldPolynomial(field, product);
    }
  }

  final FieldPolynomial[] divide(FieldPolynomial other) {
    if (!field.equals(other.field)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    } else if (other.coefficients[0] == 0) {
      throw new IllegalArgumentException("Divide by 0");
    } else {
      FieldPolynomial quotient = field.zero;
      FieldPolynomial remainder = this;
      int otherDegree = other.coefficients.length - 1;
      // Because otherDegree is length - 1, this index is 0, which is the divisor's leading
      // coefficient.
      int leadingCoefficient = other.coefficients[other.coefficients.length - 1 - otherDegree];

      GaloisField gf = field;
      if (leadingCoefficient == 0) {
        throw new ArithmeticException();
      } else {
        // Multiplicative inverse of the divisor's leading coefficient.
        int inverse = gf.expTable[gf.size - gf.logTable[leadingCoefficient] - 1];

        // Each pass scales the divisor so its leading coefficient equals the remainder's (the
        // remainder's leader times the inverse) and shifts it by the degree gap. Subtracting it
        // then cancels the remainder's leading term, and the loop ends once the remainder is zero
        // or of lower degree than the divisor.
        while (remainder.coefficients.length - 1 >= other.coefficients.length - 1 && remainder.coefficients[0] != 0) {
          int degreeDifference = remainder.coefficients.length - 1 - (other.coefficients.length - 1);
          GaloisField scaleField = field;
          int remainderDegree = remainder.coefficients.length - 1;
          int scale = scaleField.multiply(remainder.coefficients[remainder.coefficients.length - 1 - remainderDegree], inverse);
          FieldPolynomial term = other.multiplyByMonomial(degreeDifference, scale);
          GaloisField monomialField = field;
          if (degreeDifference < 0) {
            throw new IllegalArgumentException();
          }

          FieldPolynomial iterationQuotient;
          if (scale == 0) {
            iterationQuotient = monomialField.zero;
          } else {
            // An array of length degreeDifference + 1 with scale first represents
            // scale·x^degreeDifference.
            int[] monomial = new int[degreeDifference + 1];
            monomial[0] = scale;
            iterationQuotient = new FieldPolynomial(monomialField, monomial);
          }

          quotient = quotient.addOrSubtract(iterationQuotient);
          remainder = remainder.addOrSubtract(term);
        }

        // Index 0 holds the quotient and index 1 the remainder.
        return new FieldPolynomial[]{quotient, remainder};
      }
    }
  }

  @Override
  public final String toString() {
    if (coefficients[0] == 0) {
      return "0";
    } else {
      // Capacity hint of eight characters per degree.
      StringBuilder builder = new StringBuilder(coefficients.length - 1 << 3);

      // Terms print from highest degree down, for example {1, 1, 0} prints "x^2 + x" with no table
      // lookup.
      for (int degree = coefficients.length - 1; degree >= 0; --degree) {
        int coefficient = coefficients[coefficients.length - 1 - degree];
        if (coefficient != 0) {
          int absCoefficient = coefficient;
          if (coefficient < 0) {
            if (degree == coefficients.length - 1) {
              builder.append("-");
            } else {
              builder.append(" - ");
            }

            absCoefficient = -coefficient;
          } else if (builder.length() > 0) {
            builder.append(" + ");
          }

          // A coefficient of 1 is left implicit except on the constant term; other coefficients
          // print as 1, a or a^n using logTable.
          if (degree == 0 || absCoefficient != 1) {
            GaloisField gf = field;
            if (absCoefficient == 0) {
              throw new IllegalArgumentException();
            }

            int alphaPower = gf.logTable[absCoefficient];
            if (alphaPower == 0) {
              builder.append('1');
            } else if (alphaPower == 1) {
              builder.append('a');
            } else {
              builder.append("a^");
              builder.append(alphaPower);
            }
          }

          if (degree != 0) {
            if (degree == 1) {
              builder.append('x');
            } else {
              builder.append("x^");
              builder.append(degree);
            }
          }
        }
      }

      return builder.toString();
    }
  }
}
