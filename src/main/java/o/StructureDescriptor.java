package o;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx-serialization's SerialDescriptor under the name the renamed copies use. */
public interface StructureDescriptor extends SerialDescriptor {
}
