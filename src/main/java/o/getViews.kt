package o

/** kotlinx.serialization's SerialDescriptor under the name the renamed copies use. */
typealias getViews = kotlinx.serialization.descriptors.SerialDescriptor
