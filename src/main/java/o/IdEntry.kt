package o

/** The builder a serial descriptor's elements are added to (kotlinx-serialization's). */
typealias IdEntry = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
