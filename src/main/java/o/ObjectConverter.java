package o;

// Converts an input to a mapped type
public interface ObjectConverter<T> {
T convert(ConverterInput value);

    /**
     * Parses text into the given boxed type (Integer, Long, Boolean, Double, Float); other types get the text.
     */
    static <R> R convert(String value, Class<?> type) {
        Object result = value;
        if (type == Integer.class) {
            result = Integer.valueOf(value.trim());
        } else if (type == Long.class) {
            result = Long.valueOf(value.trim());
        } else if (type == Boolean.class) {
            result = Boolean.valueOf(value.trim());
        } else if (type == Double.class) {
            result = Double.valueOf(value.trim());
        } else if (type == Float.class) {
            result = Float.valueOf(value.trim());
        }
        return (R) result;
    }
}
