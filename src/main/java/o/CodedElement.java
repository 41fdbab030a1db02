package o;

/** An element identified by a fixed numeric code. */
public abstract class CodedElement {
    public abstract int getCode();
}
