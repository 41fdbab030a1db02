package o;

/**
 * Two int queries over the same JsonTokenReader argument.
 */
public interface JsonFieldIdReader {
  int asBinder(JsonTokenReader dividers);
  int asInterface(JsonTokenReader dividers);
}
