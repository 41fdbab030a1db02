package o;

/** A default value read from its source text: a literal or an enum entry. */
public abstract class ParsedConstant {
}
