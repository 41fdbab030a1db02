package o;

/**
 * The Unicode normalization forms TextNormalizer can apply.
 */
public enum NormalForm {
    NFC,
    NFD,
    NFKC,
    NFKD
}
