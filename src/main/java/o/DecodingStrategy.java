package o;

import kotlinx.serialization.DeserializationStrategy;

/** kotlinx-serialization's DeserializationStrategy. */
public interface DecodingStrategy<T> extends DeserializationStrategy<T> {
}
