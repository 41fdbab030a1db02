/*
 * Runtime-visible annotation for types and other annotations that carries an enabled flag plus
 * arrays of Inner and Nested entries describing fields.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface FieldAccess {
    public @interface Inner {
        boolean deprecated() default false;

        String description() default "";

        String name() default "";

        Class<?> type() default Object.class;

        /**
         * value has no default, so every Inner must name a FieldConverter class.
         */
        Class<? extends FieldConverter> value();

        FieldInfo.Nullability nullability() default FieldInfo.Nullability.NON_NULL;
    }

    Inner[] inner() default {};

    Nested[] nested() default {};

    boolean enabled() default false;

    public @interface Nested {
        String description() default "";

        boolean required() default false;

        /**
         * target has no default, so every Nested must give one.
         */
        String target();

        String name() default "";

        FieldInfo.Nullability nullability() default FieldInfo.Nullability.NON_NULL;
    }
}
