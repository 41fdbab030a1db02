package o;

/**
 * An unchecked exception, so catch blocks for IllegalArgumentException also catch it.
 */
public class KotlinxSerializationException extends IllegalArgumentException {
    public KotlinxSerializationException() {
    }

    public KotlinxSerializationException(String str) {
        super(str);
    }

    public KotlinxSerializationException(String str, Throwable th) {
        super(str, th);
    }
}
