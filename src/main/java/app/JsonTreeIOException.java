/*
 * Gson parse exception that JsonTreeParser throws when reading its source fails with an
 * IOException.
 */
package app;

public final class JsonTreeIOException extends com.google.gson.JsonParseException {
    public JsonTreeIOException(String str) {
        super(str);
    }

    public JsonTreeIOException(String str, Throwable th) {
        super(str, th);
    }

    public JsonTreeIOException(Throwable th) {
        super(th);
    }
}
