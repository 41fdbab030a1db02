/*
 * Thrown for a field index that has no known field; the message embeds the index, for example "An
 * unknown field for index 7".
 */
package o;

public final class UnknownFieldException extends KotlinxSerializationException {
    private UnknownFieldException(String message) {
        super(message);
    }

    public UnknownFieldException(int fieldIndex) {
        this("An unknown field for index " + fieldIndex);
    }
}
