/*
 * Annotation giving a field its numeric tag and an integer encoding, DEFAULT unless set.
 */
package app;

public @interface ProtoField {

    IntegerEncoding encoding() default IntegerEncoding.DEFAULT;

    int tag();
}
