package o;

/**
 * Describes a serial element's name, children, nullability and kind.
 */
public interface ElementDescriptor {
    String getSerialName();

    int getElementsCount();

    String getElementName(int i);

    int getElementIndex(String str);

    boolean isNullable();

    DescriptorKind getKind();

    ElementDescriptor getElementDescriptor(int i);
}
