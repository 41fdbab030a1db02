/*
 * Parses a whole JSON document from a Reader into a JsonTreeElement tree. parseReader wraps the
 * reader in a Gson JsonReader and lets parseTree build the tree leniently through
 * JsonStreams.parse. It then requires that only end of document follows, and turns low-level
 * failures into Gson parse exceptions.
 */
package app;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import java.io.IOException;
import java.io.Reader;

public final class JsonTreeParser {
    @Deprecated
    public JsonTreeParser() {
    }

    public static JsonTreeElement parseReader(Reader reader) {
        try {
            if (false) {
                throw (MalformedJsonException) null;
            }
            JsonReader tokenReader = new JsonReader(reader);
            JsonTreeElement element = parseTree(tokenReader);
            // Content after a complete value, such as the 2 in the input "1 2", raises
            // JsonSyntaxException. A JsonTreeNull result is returned without this check.
            if (!(element instanceof JsonTreeNull) && tokenReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
            return element;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonTreeIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    // Parses leniently, then restores the reader's original setting
    private static JsonTreeElement parseTree(JsonReader tokenReader) {
        boolean lenient = tokenReader.isLenient();
        tokenReader.setLenient(true);
        try {
            return JsonStreams.parse(tokenReader);
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + tokenReader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + tokenReader + " to Json", e);
        } finally {
            tokenReader.setLenient(lenient);
        }
    }
}
