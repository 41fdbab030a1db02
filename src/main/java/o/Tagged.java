/*
 * Annotation for fields and methods with a required value and optional tags, kept at runtime so
 * reflection can read them.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Tagged {
  String value();

  // Empty when omitted.
  String[] tags() default {};
}
