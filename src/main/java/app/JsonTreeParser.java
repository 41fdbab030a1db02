package app;

import java.io.IOException;
import java.io.Reader;

public final class JsonTreeParser {
    @Deprecated
    public JsonTreeParser() {
    }

    /**
     * Reads the whole source. Malformed input and bad numbers become syntax exceptions, and I/O
     * failures become JsonTreeIOException.
     */
    public static JsonTreeElement parseReader(Reader reader) {
        try {
            if (false) {
                throw (MalformedJsonTreeException) null;
            }
            JsonTokenReader tokenReader = new JsonTokenReader(reader);
            JsonTreeElement element = parseTree(tokenReader);
            // Trailing content is checked only when the root is not JSON null.
            if (!(element instanceof JsonTreeNull) && tokenReader.peek() != JsonTokenKind.END_DOCUMENT) {
                throw new JsonTreeSyntaxException("Did not consume the entire document.");
            }
            return element;
        } catch (MalformedJsonTreeException e) {
            throw new JsonTreeSyntaxException(e);
        } catch (IOException e) {
            throw new JsonTreeIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonTreeSyntaxException(e);
        }
    }

    // Parses leniently, then restores the reader's original setting
    private static JsonTreeElement parseTree(JsonTokenReader tokenReader) {
        // The reader's own lenient setting is restored in finally, even when parsing throws.
        boolean lenient = tokenReader.lenient;
        tokenReader.lenient = true;
        try {
            return JsonStreams.parse(tokenReader);
        } catch (StackOverflowError e) {
            throw new JsonTreeParseException("Failed parsing JSON source: " + tokenReader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonTreeParseException("Failed parsing JSON source: " + tokenReader + " to Json", e);
        } finally {
            tokenReader.lenient = lenient;
        }
    }
}
