package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention keeps this readable through reflection. It applies to annotation types and
 * classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface isEnabled {

    Class<? extends ComponentDialogExternalSyntheticApiModelOutline0> RemoteActionCompatParcelizer() default ComponentDialogExternalSyntheticApiModelOutline0.class;
}
