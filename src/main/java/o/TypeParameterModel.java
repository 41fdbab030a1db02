package o;

/** A type parameter as the type models describe it. */
public interface TypeParameterModel {
}
