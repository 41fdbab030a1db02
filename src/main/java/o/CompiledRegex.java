package o;

import java.util.regex.Pattern;

/** Kotlin stdlib's Regex: RemoteActionCompatParcelizer is its compiled pattern. */
public final class CompiledRegex {
    public final Pattern RemoteActionCompatParcelizer;

    public CompiledRegex(String pattern) {
        this.RemoteActionCompatParcelizer = Pattern.compile(pattern);
    }
}
