package o;

import java.util.regex.Pattern;

/** Kotlin stdlib's Regex: nativePattern is its compiled pattern. */
public final class CompiledRegex {
    public final Pattern nativePattern;

    public CompiledRegex(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }
}
