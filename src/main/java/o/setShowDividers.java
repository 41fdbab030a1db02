package o;

/** The argument of isIconfiedByDefault's queries. */
public interface setShowDividers {
}
