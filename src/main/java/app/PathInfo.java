/*
 * Holder for a fullPath field. equals accepts only a PathInfo whose fullPath is null, hashCode is
 * always 0, and toString always renders fullPath as null.
 */
package app;

import o.Checks;

public final class PathInfo {
    private String fullPath;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PathInfo)) {
            return false;
        }
        PathInfo other = (PathInfo) obj;
        if (!Checks.areEqual((Object) null, (Object) other.fullPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "PathInfo(fullPath=" + ((Object) null) + ")";
    }
}
