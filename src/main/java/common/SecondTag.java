package common;

/**
 * The second tag of a TagPair.
 */
public interface SecondTag {
}
