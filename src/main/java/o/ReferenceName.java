/*
 * Runtime-retained string annotation for fields, methods and other annotations; when value is
 * omitted, it reads "defaultReference".
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ReferenceName
{
    String value() default "defaultReference";
}
