package o;

import java.util.regex.Pattern;

/** Kotlin stdlib's Regex under the shrinker's name: RemoteActionCompatParcelizer is its compiled pattern. */
public final class MotionLayoutModel {
    public final Pattern RemoteActionCompatParcelizer;

    public MotionLayoutModel(String pattern) {
        this.RemoteActionCompatParcelizer = Pattern.compile(pattern);
    }
}
