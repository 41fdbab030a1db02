/*
 * Immutable pairing of a first and a second tag, which can be created only within this package.
 */
package common;

public final class TagPair {
    public final FirstTag first;
    public final SecondTag second;

    TagPair(FirstTag firstTag, SecondTag secondTag) {
        this.first = firstTag;
        this.second = secondTag;
    }
}
