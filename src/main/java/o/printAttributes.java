/*
 * Runtime-retained, documented annotation marked with JacksonAnnotation, carrying a single string
 * element named read that has a default.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotation
public @interface printAttributes {
    String read() default "";
}
