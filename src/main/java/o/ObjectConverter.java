package o;

// Converts an input to a mapped type
public interface ObjectConverter<T> {
T convert(ConverterInput value);
}
