/*
 * Writes Boolean values either as true/false or as the numbers 1/0, using two adapters that swap
 * for each other according to the format shape found for a property, or the default format for
 * Boolean when there is no property. BooleanAdapter writes plain booleans, and its contextualize
 * returns BooleanFallbackAdapter when the shape is NUMBER, NUMBER_INT or NUMBER_FLOAT. The
 * fallback's contextualize switches back only when it finds a format with some other shape. Both
 * pass on the primitive flag, so the handled type stays boolean.class or Boolean.class across a
 * swap.
 */
package app;

import o.PropertyInfo;
import o.TypeWriter;

@BuiltInAdapter
public final class BooleanAdapter extends ScalarAdapter<Object> implements ContextualAdapter {
    /**
     * True when the handled type is primitive boolean; it is carried into whichever adapter
     * contextualize returns.
     */
    private boolean primitive;

    static final class BooleanFallbackAdapter extends ScalarAdapter<Object> implements ContextualAdapter {
        private boolean primitive;

        public BooleanFallbackAdapter(boolean z) {
            super(z ? Boolean.TYPE : Boolean.class, (byte) 0);
            this.primitive = z;
        }

        @Override
        public final void write(Object obj, ValueWriter writer, AdapterContext context) {
            // Anything other than Boolean.FALSE is written as 1, null included, so only FALSE
            // gives 0.
            writer.writeNumber(!Boolean.FALSE.equals(obj) ? 1 : 0);
        }

        @Override
        public final void writeWithType(Object obj, ValueWriter writer, AdapterContext context, TypeWriter typeWriter) {
            // Typed output ignores the numeric shape and writes a plain boolean, which is true
            // only for Boolean.TRUE.
            writer.writeBoolean(Boolean.TRUE.equals(obj));
        }

        @Override
        public final ValueAdapter<?> contextualize(AdapterContext context, PropertyInfo property) {
            FormatSpec.Value format;
            if (property != null) {
                format = property.findFormat(context.config(), Boolean.class);
            } else {
                format = context.defaultFormat(Boolean.class);
            }
            // With no format found the numeric adapter is kept; only a found shape that is not
            // numeric switches back.
            if (format != null) {
                FormatSpec.Shape shape = format.shape;
                if (shape != FormatSpec.Shape.NUMBER && shape != FormatSpec.Shape.NUMBER_INT && shape != FormatSpec.Shape.NUMBER_FLOAT) {
                    return new BooleanAdapter(this.primitive);
                }
            }
            return this;
        }
    }

    public BooleanAdapter(boolean z) {
        super(z ? Boolean.TYPE : Boolean.class, (byte) 0);
        this.primitive = z;
    }

    @Override
    public final void write(Object obj, ValueWriter writer, AdapterContext context) {
        // Null and FALSE both come out as false.
        writer.writeBoolean(Boolean.TRUE.equals(obj));
    }

    @Override
    public final void writeWithType(Object obj, ValueWriter writer, AdapterContext context, TypeWriter typeWriter) {
        writer.writeBoolean(Boolean.TRUE.equals(obj));
    }

    @Override
    public final ValueAdapter<?> contextualize(AdapterContext context, PropertyInfo property) {
        FormatSpec.Value format;
        if (property != null) {
            format = property.findFormat(context.config(), Boolean.class);
        } else {
            format = context.defaultFormat(Boolean.class);
        }
        // Shape stays null when no format is found, which makes the check below fail so this
        // adapter is returned.
        FormatSpec.Shape shape = null;
        if (format != null) {
            shape = format.shape;
        }
        if (shape == FormatSpec.Shape.NUMBER || shape == FormatSpec.Shape.NUMBER_INT || shape == FormatSpec.Shape.NUMBER_FLOAT) {
            return new BooleanFallbackAdapter(this.primitive);
        }
        return this;
    }
}
