package common;

/** A page a PageStore hands out by page number. */
public interface Page {
}
