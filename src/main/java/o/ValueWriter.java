/*
 * Declares an OutputHandler that writes named values into a WriteTarget, plus flush and reset for
 * that target. Each append, write and writeRaw overload takes a prefix and a name, with either no
 * value or a float, int, long, boolean, double, BigDecimal, BigInteger, string, byte range or char
 * range value. The string and char variants of writeRaw also take a boolean escape flag.
 */
package o;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface ValueWriter extends OutputHandler {
    void append(WriteTarget target, String prefix, String name);

    void append(WriteTarget target, String prefix, String name, float value);

    void append(WriteTarget target, String prefix, String name, int value);

    void append(WriteTarget target, String prefix, String name, long value);

    void append(WriteTarget target, String prefix, String name, boolean value);

    void flush(WriteTarget target);

    void reset(WriteTarget target);

    void write(WriteTarget target, String prefix, String name);

    void write(WriteTarget target, String prefix, String name, double value);

    void write(WriteTarget target, String prefix, String name, BigDecimal value);

    void write(WriteTarget target, String prefix, String name, byte[] data, int offset, int length);

    void writeRaw(WriteTarget target, String prefix, String name, String value, boolean escape);

    void writeRaw(WriteTarget target, String prefix, String name, BigInteger value);

    void writeRaw(WriteTarget target, String prefix, String name, char[] chars, int offset, int length, boolean escape);
}
