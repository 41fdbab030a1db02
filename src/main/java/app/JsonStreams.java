package app;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import java.io.EOFException;
import java.io.IOException;

final class JsonStreams {
    /**
     * Reads the next value as a tree. An empty document is JSON null; running out of input after
     * the first token is a syntax error.
     */
    static JsonTreeElement parse(JsonReader reader) {
        boolean isEmpty = true;
        try {
            reader.peek();
            isEmpty = false;
            return TreeAdapters.ELEMENT.read(reader);
        } catch (EOFException e) {
            if (isEmpty) {
                return JsonTreeNull.INSTANCE;
            }
            throw new JsonSyntaxException(e);
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonTreeIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
