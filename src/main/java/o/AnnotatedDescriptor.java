/*
 * Interface with one accessor that returns a Kotlin reflection Annotations object.
 */
package o;

public interface AnnotatedDescriptor {
    kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations chainProperties();
}
