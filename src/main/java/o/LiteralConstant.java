package o;

/** A default value given as a literal: a boxed primitive or a String. */
public final class LiteralConstant extends ParsedConstant {
    public final Object value;

    public LiteralConstant(Object value) {
        this.value = value;
    }
}
