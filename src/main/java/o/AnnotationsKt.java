/*
 * Merges two annotation sets into one value and builds a composite only when both sets have
 * entries.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

public final class AnnotationsKt {
    public static final Annotations RemoteActionCompatParcelizer(Annotations defineChainProperties, Annotations defineChainProperties2) {
        KotlinIntrinsics.read(defineChainProperties, "");
        KotlinIntrinsics.read(defineChainProperties2, "");
        // An empty first set returns the second as is, and an empty second set returns the first,
        // so a CompositeAnnotations (first set, then second) is made only when neither is empty.
        return defineChainProperties.isEmpty() ? defineChainProperties2 : !defineChainProperties2.isEmpty() ? (Annotations) new CompositeAnnotations(new Annotations[]{defineChainProperties, defineChainProperties2}) : defineChainProperties;
    }
}
