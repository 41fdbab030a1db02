package o;

/** Base of Sized: holds the value it is given. */
public class SizedBase {
    final int value;

    public SizedBase(int value) {
        this.value = value;
    }
}
