/*
 * Forwards its int value unchanged to the SizedBase constructor and adds nothing else.
 */
package o;

public final class Sized extends SizedBase {
    public Sized(int value) {
        super(value);
    }
}
