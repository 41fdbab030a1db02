/*
 * Runtime-visible annotation for types, with optional name and description strings that both
 * default to empty.
 */
package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TypeDescription {
  String description() default "";

  String name() default "";
}
