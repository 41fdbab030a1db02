/*
 * Groups a target object with an optional tag, value and set of string keys. Only the target is
 * set at construction; the other fields start as null.
 */
package app;

import java.util.HashSet;

public final class TargetInfo {
    String tag;
    Object target;
    HashSet<String> keys;
    String value;

    public TargetInfo(Object target) {
        this.target = target;
    }
}
