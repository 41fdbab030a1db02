package o;

import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/** Describes a list whose elements all have one descriptor (kotlinx-serialization's ListLikeDescriptor). */
public abstract class ListDescriptor implements ElementDescriptor {
    public final ElementDescriptor elementDescriptor;

    protected ListDescriptor(ElementDescriptor elementDescriptor, Object marker) {
        this.elementDescriptor = elementDescriptor;
    }

    @Override
    public int getElementsCount() {
        return 1;
    }

    @Override
    public String getElementName(int i) {
        return String.valueOf(i);
    }

    @Override
    public int getElementIndex(String name) {
        Integer index = StringsKt.toIntOrNull(name);
        if (index == null) {
            throw new IllegalArgumentException(name + " is not a valid list index");
        }
        return index;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public SerialKind getKind() {
        return StructureKind.LIST.INSTANCE;
    }

    @Override
    public ElementDescriptor getElementDescriptor(int i) {
        if (i < 0) {
            throw new IllegalArgumentException("Illegal index " + i + ", " + getSerialName() + " expects only non-negative indices");
        }
        return elementDescriptor;
    }
}
