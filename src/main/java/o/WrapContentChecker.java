package o;

public final class WrapContentChecker {
    static final boolean containsWrapContent(ClassDescriptor descriptor) {
        // True if the class's fully qualified name is in the known set, or if the class carries
        // the marker annotation.
        return KnownNames.getNames().contains(DescriptorUtils.fqNameOf((DeclarationDescriptor) descriptor)) || descriptor.getAnnotations().hasAnnotation(KnownNames.getMarkerAnnotation());
    }
}
