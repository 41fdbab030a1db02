package o;

import java.util.Collection;

/**
 * Annotation as seen by the model layer, resolvable to its class.
 */
public interface AnnotationModel extends ModelElement {
    ClassIdentifier getClassIdentifier();

    ResolvedClass resolve();

    boolean isExternal();

    Collection<ArgumentModel> getArguments();

    boolean isTypeUse();
}
