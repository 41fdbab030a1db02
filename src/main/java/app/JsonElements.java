/*
 * Narrows a kotlinx JsonElement to a JsonPrimitive and fails with an IllegalArgumentException
 * naming the element's actual type otherwise.
 */
package app;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;
import o.NullChecks;

public final class JsonElements {

    public static final JsonPrimitive toJsonPrimitive(JsonElement jsonElement) throws Throwable {
        NullChecks.checkParameter(jsonElement, "");
        // The cast yields null for anything that is not a primitive, and that null falls through
        // to the exception below.
        JsonPrimitive jsonPrimitive = (JsonPrimitive) (!(jsonElement instanceof JsonPrimitive) ? null : jsonElement);
        if (jsonPrimitive != null) {
            return jsonPrimitive;
        }
        // The message is "Element ", then whatever TypeNames.of returns for the element's class,
        // then " is not a JsonPrimitive".
        StringBuilder builder = new StringBuilder("Element ");
        StringBuilder append = builder.append(TypeNames.of(jsonElement.getClass()));
        StringBuilder append2 = append.append(" is not a ");
        StringBuilder append3 = append2.append("JsonPrimitive");
        throw new IllegalArgumentException(append3.toString());
    }
}
