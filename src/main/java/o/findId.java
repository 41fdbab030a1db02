package o;

/**
 * An unchecked exception, so catch blocks for IllegalArgumentException also catch it.
 */
public class findId extends IllegalArgumentException {
    public findId() {
    }

    public findId(String str) {
        super(str);
    }

    public findId(String str, Throwable th) {
        super(str, th);
    }
}
