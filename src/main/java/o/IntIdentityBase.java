/*
 * IntConverter base whose final convertTo and convertFrom both return their argument unchanged.
 */
package o;

public abstract class IntIdentityBase extends IntConverter {
    public IntIdentityBase(String str) {
        super(str);
    }

    @Override
    public final int convertTo(int i) {
        return i;
    }

    @Override
    public final int convertFrom(int i) {
        return i;
    }
}
