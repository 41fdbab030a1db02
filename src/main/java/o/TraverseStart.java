package o;

/** Describes an access request as text. */
public interface TraverseStart {
    CharSequence describe(AccessRequest request);
}
