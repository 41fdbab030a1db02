/*
 * A documented annotation for fields and types that is kept at runtime and carries one double.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD, ElementType.TYPE})
public @interface drawDividersHorizontal {
    // Reflection can read this value while the program runs.
    double value();
}
