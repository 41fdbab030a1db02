package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Meta-annotation carried by the annotation types of this package.
 */
@Target(ElementType.ANNOTATION_TYPE)
public @interface JacksonAnnotation {
}
