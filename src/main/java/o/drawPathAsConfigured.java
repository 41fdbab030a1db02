package o;

/**
 * Final subtype of drawPathCartesian that adds no members.
 */
public final class drawPathAsConfigured extends drawPathCartesian {
}
