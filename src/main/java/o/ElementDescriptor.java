/*
 * Describes a serializable type's name, kind, nullability and indexed child elements.
 */
package o;

public interface ElementDescriptor {
    String getSerialName();

    int getElementsCount();

    String getElementName(int i);

    int getElementIndex(String str);

    boolean isNullable();

    kotlinx.serialization.descriptors.SerialKind getKind();

    ElementDescriptor getElementDescriptor(int i);
}
