/*
 * A JSON object node whose members live in a public LinkedEntryMap keyed by name. Equality and
 * hash code depend only on that map.
 */
package app;

public final class JsonTreeObject extends JsonTreeElement {
    public final LinkedEntryMap<String, JsonTreeElement> members = new LinkedEntryMap<>((byte) 0);

    // A null number is stored as the JSON null element
    public final void addProperty(String str, Number number) {
        JsonTreeElement element;
        if (number == null) {
            element = JsonTreeNull.INSTANCE;
        } else {
            element = new JsonTreePrimitive(number);
        }
        this.members.put(str, element == null ? JsonTreeNull.INSTANCE : element);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Distinct instances with equal member maps are equal, and no other element type ever
        // equals an object.
        return (obj instanceof JsonTreeObject) && ((JsonTreeObject) obj).members.equals(this.members);
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }
}
