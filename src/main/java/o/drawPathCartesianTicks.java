package o;

/**
 * Final subtype of drawAll that adds no members.
 */
public final class drawPathCartesianTicks extends drawAll {
}
