package o;

/**
 * Two int queries over the same setShowDividers argument.
 */
public interface isIconfiedByDefault {
  int asBinder(setShowDividers dividers);
  int asInterface(setShowDividers dividers);
}
