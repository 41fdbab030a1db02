package o;

/** The delegate a put entry list starts from. */
public interface GenericGaloisField {
}
