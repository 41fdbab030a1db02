package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A protobuf field's settings, its tag and number encoding, as an annotation an encoder's field descriptor carries. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldProperty {
    int tag();

    NumberEncoding intEncoding() default NumberEncoding.DEFAULT;
}
