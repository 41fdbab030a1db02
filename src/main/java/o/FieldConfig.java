package o;

import java.lang.annotation.Annotation;

/** The FieldProperty ProtobufFieldBuilder builds. */
final class FieldConfig implements FieldProperty {
    private final int tag;
    private final NumberEncoding intEncoding;

    FieldConfig(int tag, NumberEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public NumberEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldProperty.class;
    }
}
