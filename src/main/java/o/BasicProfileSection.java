/*
 * A named option map whose name is fixed at construction and paired with a key scheme.
 */
package o;

import java.util.regex.Pattern;

final class BasicProfileSection extends BasicOptionMap implements Naming.Named {
    private final KeyScheme keyScheme;
    private final String name;
    private final Pattern pattern;

    protected BasicProfileSection(final KeyScheme keyScheme, final String name) {
        this.keyScheme = keyScheme;
        this.name = name;
        // Matches keys made of the name, the separator and one more segment without a separator;
        // with name "a" and separator '/', "a/b" matches but "a/b/c" does not.
        pattern = Pattern.compile(new StringBuilder("^").append(Pattern.quote(name)).append('\\').append(keyScheme.getSeparator()).append("[^\\").append(keyScheme.getSeparator()).append("]+$").toString());
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
