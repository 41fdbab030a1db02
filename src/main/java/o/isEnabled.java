/*
 * Runtime annotation, for types and other annotations, that names a PropertyNamingStrategy class
 * and defaults to that base class itself.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface isEnabled {

    Class<? extends PropertyNamingStrategy> RemoteActionCompatParcelizer() default PropertyNamingStrategy.class;
}
