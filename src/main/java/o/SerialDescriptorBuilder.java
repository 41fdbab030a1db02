/*
 * Accumulates the parts of a kotlinx serialization descriptor under a given name. There are name,
 * flag, element and per-element annotation lists, a name set, and class-level annotations, all
 * empty after construction.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class SerialDescriptorBuilder {
    private final String name;
    public final List<String> names;
    final List<Boolean> flags;

    private final Set<String> nameSet;
    List<? extends Annotation> annotations;

    final List<kotlinx.serialization.descriptors.SerialDescriptor> elements = new ArrayList();

    final List<List<Annotation>> annotationLists = new ArrayList();

    public SerialDescriptorBuilder(String str) {
        KotlinIntrinsics.read((Object) str, "");
        this.name = str;
        // emptyList() is read-only, so annotations must be replaced with a new list rather than
        // added to.
        this.annotations = CollectionsKt.emptyList();
        this.names = new ArrayList();
        this.nameSet = new HashSet();
        this.flags = new ArrayList();
    }
}
