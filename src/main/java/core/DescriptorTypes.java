/*
 * Abstracts one type representation T: a default, boxing, string conversion, and building object
 * and primitive types.
 */
package core;
import kotlinx.serialization.descriptors.PrimitiveKind;

public interface DescriptorTypes<T> {
    T defaultType();

    T boxed(T t);

    T fromString(String str);

    String asString(T t);

    T objectType(String str);

    T primitiveType(PrimitiveKind kind);
}
