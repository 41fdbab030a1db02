package app;

import java.util.ArrayList;

/**
 * JSON array element; equality and hash depend only on the element list.
 */
public final class JsonTreeArray extends JsonTreeElement {
    public final ArrayList<JsonTreeElement> elements = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof JsonTreeArray && ((JsonTreeArray) obj).elements.equals(this.elements));
    }

    @Override
    public int hashCode() {
        return this.elements.hashCode();
    }
}
