package o;

/** A declared element (class or member) whose declarations a ResolverHost reads. */
public interface ElementRef {
    Class<?> getElementType();
}
