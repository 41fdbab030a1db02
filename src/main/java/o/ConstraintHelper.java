package o;

public final class ConstraintHelper extends KotlinxSerializationException {
    private ConstraintHelper(String message, byte b) {
        super(message, null);
    }

    public ConstraintHelper(String field) {
        // For field "id" the message is "Field 'id' is required, but it was missing".
        this("Field '" + field + "' is required, but it was missing", (byte) 0);
        KotlinIntrinsics.read((Object) field, "");
    }
}
