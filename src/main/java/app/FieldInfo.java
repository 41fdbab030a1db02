/*
 * Annotation giving a field a required numeric id and an optional mode, DEFAULT unless set.
 */
package app;

public @interface FieldInfo {
    FieldMode mode() default FieldMode.DEFAULT;

    int id();
}
