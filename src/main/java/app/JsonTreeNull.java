package app;

/**
 * The single JSON null element; all instances are equal.
 */
public final class JsonTreeNull extends JsonTreeElement {
    public static final JsonTreeNull INSTANCE = new JsonTreeNull();

    @Override
    public boolean equals(Object obj) {
        return obj instanceof JsonTreeNull;
    }

    @Override
    public int hashCode() {
        return JsonTreeNull.class.hashCode();
    }
}
