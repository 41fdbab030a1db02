/*
 * Runtime annotation on fields, methods and parameters giving an XML local name, a namespace and
 * an attribute flag; empty strings and false are the defaults.
 */
package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public  @interface XmlProperty {
    String localName() default "";

    String namespace() default "";

    boolean attribute() default false;
}
