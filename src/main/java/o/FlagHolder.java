/*
 * Wraps one Flag reference in an immutable holder.
 */
package o;

final class FlagHolder {
    public final Flag flag;

    public FlagHolder(Flag flag) {
        this.flag = flag;
    }
}
