package common;

/**
 * The first tag of a TagPair.
 */
public interface FirstTag {
}
