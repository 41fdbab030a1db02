package o;

/** Describes an access request as text. */
public interface AccessRequestDescriber {
    CharSequence describe(AccessRequest request);
}
