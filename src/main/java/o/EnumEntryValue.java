package o;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

/** A default value naming an entry of an enum class. */
public final class EnumEntryValue extends ParsedConstant {
    public final ClassDescriptor entry;

    public EnumEntryValue(ClassDescriptor entry) {
        this.entry = entry;
    }
}
