package o;

/**
 * Single-method interface supplying chain properties.
 */
public interface setBarrierType {
    kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations chainProperties();
}
