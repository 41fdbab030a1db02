/*
 * Describes a list whose serial name is the Kotlin ArrayList name, with one element descriptor
 * that must not be null.
 */
package o;

public final class ArrayListDescriptor extends ListDescriptor {
    public ArrayListDescriptor(ElementDescriptor elementDescriptor) {
        super(elementDescriptor, null);
        NullChecks.checkParameter(elementDescriptor, "");
    }

    @Override
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
