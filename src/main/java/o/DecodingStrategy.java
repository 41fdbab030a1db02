package o;

import kotlinx.serialization.DeserializationStrategy;

/** kotlinx-serialization's DeserializationStrategy under the name the renamed copies use. */
public interface DecodingStrategy<T> extends DeserializationStrategy<T> {
}
