package o

/** kotlinx.serialization's Decoder under the name the renamed copies use. */
typealias getPaddingWidth = kotlinx.serialization.encoding.Decoder
