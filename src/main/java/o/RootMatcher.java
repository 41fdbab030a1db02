/*
 * Holds a matching string and a parent link, printing the matching string in toString.
 */
package o;

final class RootMatcher {
    private String matching;
    private RootMatcher parent;

    @Override
    public final String toString() {
        return "Wrapper: ROOT, matching: " + this.matching;
    }
}
