package o;

/**
 * Final subtype of CharsKtChar that adds no members.
 */
public final class CharsKtFacade extends CharsKtChar {
}
