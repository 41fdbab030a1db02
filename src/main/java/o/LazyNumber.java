/*
 * Number backed by its decimal text: each numeric getter parses the string anew, while toString,
 * equals and hashCode use the text itself. Java serialization writes a BigDecimal in its place,
 * and reading one back from a stream is refused.
 */
package o;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;

public final class LazyNumber
extends Number
{
    private final String value;

    public LazyNumber(String value)
    {
        this.value = value;
    }

    @Override
    public final int intValue()
    {
        try
        {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex)
        {
        }
        // Too big for int: parsed as long and cast, keeping the low 32 bits, so "3000000000" gives
        // -1294967296.
        try
        {
            return (int) Long.parseLong(value);
        } catch (NumberFormatException ex)
        {
        }
        // Decimals and exponents land here, e.g. "1.5" gives 1; text that is not a number throws
        // NumberFormatException.
        return new BigDecimal(value).intValue();
    }

    @Override
    public final long longValue()
    {
        try
        {
            return Long.parseLong(value);
        } catch (NumberFormatException ex)
        {
        }
        return new BigDecimal(value).longValue();
    }

    @Override
    public final float floatValue()
    {
        return Float.parseFloat(value);
    }

    @Override
    public final double doubleValue()
    {
        return Double.parseDouble(value);
    }

    @Override
    public final String toString()
    {
        return value;
    }

    private Object writeReplace()
    {
        // Text that BigDecimal cannot parse makes serialization throw NumberFormatException.
        return new BigDecimal(value);
    }

    private void readObject(final ObjectInputStream in)
    throws InvalidObjectException
    {
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    @Override
    public final int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj instanceof LazyNumber)
        {
            LazyNumber other = (LazyNumber) obj;
            // Comparison is by text, so "1.0" and "1" are unequal.
            return value == other.value
                   || value.equals(other.value);
        }
        return false;
    }
}
