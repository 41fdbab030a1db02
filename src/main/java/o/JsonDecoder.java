/*
 * A kotlinx.serialization decoder that also handles composite values and exposes a JsonElement and
 * its Json instance.
 */
package o;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public interface JsonDecoder extends Decoder, CompositeDecoder {
    JsonElement chainStyle() throws Throwable;

    Json pivot();
}
