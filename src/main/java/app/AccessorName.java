/*
 * Annotation kept at runtime that can be placed on methods or on other annotations, carrying an
 * optional name that defaults to empty.
 */
package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public  @interface  AccessorName {
    public String name() default "";
}
