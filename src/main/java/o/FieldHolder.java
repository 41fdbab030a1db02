/*
 * Wraps a reflective Field, rejected if null, and prints it through the field's own toString.
 */
package o;

import java.lang.reflect.Field;
import java.util.Objects;

public final class FieldHolder {
    private final Field field;

    public FieldHolder(Field field) {
        this.field = Objects.requireNonNull(field);
    }

    @Override
    public final String toString() {
        return this.field.toString();
    }
}
