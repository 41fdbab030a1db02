/*
 * Type-level marker annotation that subclasses inherit and that is kept only in source, so it is
 * absent from compiled classes.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface MarkerAnnotation {
}
