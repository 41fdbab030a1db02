/*
 * Signals a required field's absence, naming the field.
 */
package o;

public final class MissingFieldException extends KotlinxSerializationException {
    private MissingFieldException(String message, byte b) {
        super(message, null);
    }

    public MissingFieldException(String field) {
        this("Field '" + field + "' is required, but it was missing", (byte) 0);
        // The null check comes after this(...) because a constructor call must be first.
        KotlinIntrinsics.read((Object) field, "");
    }
}
