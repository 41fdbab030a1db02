package o;

/** A log tag with an optional message prefix; an empty prefix counts as none. */
final class TaggedLogger {
    final String tag;
    final String prefix;

    TaggedLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = (prefix == null || prefix.length() <= 0) ? null : prefix;
    }
}
