/*
 * Marker annotation for types, kept only in source and declared as inherited by subclasses of
 * annotated classes.
 */
package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Inherited
@Target({ElementType.TYPE})
public @interface SourceOnly {
}
