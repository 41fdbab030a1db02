package common

// The names the copied serializers of this package use for kotlinx-serialization's and the JDK's own types.
typealias ValueSerializer<T> = kotlinx.serialization.KSerializer<T>
typealias ValueDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias ValueEncoder = kotlinx.serialization.encoding.Encoder
typealias ValueDecoder = kotlinx.serialization.encoding.Decoder
typealias TextNormalizer = java.text.Normalizer
typealias NormalizationForm = java.text.Normalizer.Form
