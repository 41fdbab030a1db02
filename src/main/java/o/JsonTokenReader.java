package o;

/** The argument of JsonFieldIdReader's queries. */
public interface JsonTokenReader {
}
