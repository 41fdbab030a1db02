/*
 * Declares four modality constants plus one shared Marker instance, built through a public byte
 * constructor that ignores its argument.
 */
package o;

public enum ClassModality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    public static final Marker marker = new Marker((byte) 0);

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
