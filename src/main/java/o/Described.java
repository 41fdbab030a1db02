/*
 * Declares a runtime-visible annotation for fields and methods with an optional name and
 * description and an enabled flag that defaults to true.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Described {
    String description() default "";

    boolean enabled() default true;

    String name() default "";
}
