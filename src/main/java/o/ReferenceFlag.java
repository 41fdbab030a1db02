/*
 * Runtime-retained boolean annotation for methods, fields and other annotations; value defaults to
 * true, so a bare use reads true.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ReferenceFlag
{
    boolean value() default true;
}
