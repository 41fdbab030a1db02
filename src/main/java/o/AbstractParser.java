/*
 * Turns configuration text into key/value entries, one line at a time, and passes each entry to an
 * EntryHandler. Subclasses supply the separator characters and a name. The current ParserOptions
 * decide whether text is converted, whether keys are lower-cased and whether a line with no
 * separator is allowed. open passes the name and options to a ConfigReader.
 */
package o;

import java.io.IOException;
import java.net.URL;
import java.util.Locale;

abstract class AbstractParser {
    private final String name;
    private final String separators;
    /**
     * Starts as ParserOptions.defaults(). parseLine and preprocess read the field on each call, so
     * a later setOptions affects the lines parsed after it.
     */
    private ParserOptions options = ParserOptions.defaults();

    protected AbstractParser(String separators, String name) {
        this.separators = separators;
        this.name = name;
    }

    protected final ParserOptions getOptions() {
        return this.options;
    }

    protected final void setOptions(ParserOptions options) {
        this.options = options;
    }

    /**
     * Always throws, so callers add a return only to end the method for the compiler.
     */
    protected static void parseError(String line, int lineNumber) throws ConfigParseException {
        throw new ConfigParseException("parse error (at line: " + lineNumber + "): " + line);
    }

    final ConfigReader open(URL url, EntryHandler visitor) throws IOException {
        return new ConfigReader(url, visitor, this.name, this.options);
    }

    // Splits the line at the earliest separator character into a key and a value.
    final void parseLine(String line, EntryHandler visitor, int lineCounter) throws ConfigParseException {
        String key;
        String value;
        // Holds the lowest index over all separators. For example, separators ":=" on "a=b:c" give
        // 1, so the key is "a" and the value is "b:c".
        int colonIndex = -1;
        for (char sep : this.separators.toCharArray()) {
            int index = line.indexOf(sep);
            if (index >= 0 && (colonIndex == -1 || index < colonIndex)) {
                colonIndex = index;
            }
        }
        if (colonIndex < 0) {
            // The whole untrimmed line becomes the key and the value is null, so the handler must
            // accept null values.
            if (this.options.allowMissingSeparator) {
                key = line;
                value = null;
            } else {
                parseError(line, lineCounter);
                return;
            }
        } else {
            key = line.substring(0, colonIndex);
            // Conversion runs before trim, so any edge whitespace the conversion produces is also
            // removed.
            if (this.options.convertText) {
                TextConverter.getInstance();
                key = TextConverter.convert(key);
            }
            key = key.trim();
            value = line.substring(colonIndex + 1);
            if (this.options.convertText) {
                TextConverter.getInstance();
                value = TextConverter.convert(value);
            }
            value = value.trim();
        }
        // A blank key, as from " :x", is rejected here, and the throw stops the call before
        // onEntry.
        if (key.length() == 0) {
            parseError(line, lineCounter);
        }
        if (this.options.lowerCaseKeys) {
            // Uses the default locale, so the resulting keys can differ between locales.
            key = key.toLowerCase(Locale.getDefault());
        }
        visitor.onEntry(key, value);
    }

    final String preprocess(String line) {
        String renamed = line;
        if (this.options.convertText) {
            TextConverter.getInstance();
            return TextConverter.convert(renamed);
        }
        return renamed;
    }
}
