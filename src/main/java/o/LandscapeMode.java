/*
 * Abstract CodedElement whose code is fixed at 9; getCode is final, so no subclass can change it.
 */
package o;

public abstract class LandscapeMode extends CodedElement {
    @Override // app.CodedElement
    public final int getCode() {
        return 9;
    }
}
