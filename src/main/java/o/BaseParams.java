package o;

/** Base of SizeParams. */
public interface BaseParams {
}
