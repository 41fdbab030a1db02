package o;

/** A type as the type models describe it. */
public interface TypeModel {
}
