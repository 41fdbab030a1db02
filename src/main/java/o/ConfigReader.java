package o;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Lines of a configuration file opened from a URL, with the handler that receives its entries.
 */
class ConfigReader {
    final LineNumberReader reader;
    final EntryHandler handler;
    final String commentChars;
    final ParserOptions options;

    ConfigReader(URL url, EntryHandler handler, String commentChars, ParserOptions options) throws IOException {
        this.reader = new LineNumberReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8));
        this.handler = handler;
        this.commentChars = commentChars;
        this.options = options;
    }
}
