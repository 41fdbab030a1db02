package o;

import kotlinx.serialization.encoding.CompositeDecoder;

/** kotlinx-serialization's CompositeDecoder under the name the renamed copies use. */
public interface StructureReader extends CompositeDecoder {
}
