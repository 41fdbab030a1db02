package core;

/** The copies' debug-assertion hook; the conditions it checked are not kept, so it checks nothing. */
final class DebugAssertions {
    static void check() {
    }
}
