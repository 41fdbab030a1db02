package o;

import java.io.Serializable;

/**
 * Adds no members; INSTANCE is the single shared anonymous instance.
 */
public abstract class NopAnnotationIntrospector extends AnnotationIntrospector implements Serializable {
    public static final NopAnnotationIntrospector INSTANCE = new NopAnnotationIntrospector() {
    };
}
