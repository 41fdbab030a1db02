/*
 * Describes the version requirements an update file places on a device and the running app, as
 * eight optional constraints. A hand-written serializer maps them to a keyed structure by
 * position: index 0 to 7 in the descriptor, in write and in deserialize all follow the
 * constructor's property order, so these four places must change together. checkCompatibility
 * tests each present constraint against the device's reported versions, or against library
 * versions reported by the platform. It gathers every issue found into one set.
 */
package com.belrivio.core.shared.textprotocolapi.softwareupdate.model

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.util.Version
import compat.Target as ComponentCategory
import core.DeviceUpdateParameters as DeviceVersions
import compat.Hint as UpdateTarget
import o.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Encoder

/**
 * The class is bound to its companion serializer here, so the companion's descriptor, element
 * order and key names set the wire format, not the property names.
 */
@Serializable(with = UpdateFileRequirements.Serializer::class)
public data class UpdateFileRequirements(
    val hardwareVersion: VersionInfoConstraint? = null,
    val protocolVersion: VersionInfoConstraint? = null,
    val firmwareVersion: VersionInfoConstraint? = null,
    val loaderVersion: VersionInfoConstraint? = null,
    val bleVersion: VersionInfoConstraint? = null,
    val sharedApiVersion: VersionInfoConstraint? = null,
    val androidLibraryVersion: VersionInfoConstraint? = null,
    val windowsLibraryVersion: VersionInfoConstraint? = null,
) {
    /**
     * The companion is the serializer itself, so the serializer can be reached through the class
     * name.
     */
    public companion object Serializer : GeneratedSerializer<UpdateFileRequirements> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(
                "com.belrivio.core.shared.textprotocolapi.softwareupdate.model.UpdateFileRequirements",
            ) {
                element("hardwareVersion", VersionInfoConstraint.serializer().nullable.descriptor, isOptional = true)
                element("protocolVersion", VersionInfoConstraint.serializer().nullable.descriptor, isOptional = true)
                element("firmwareVersion", VersionInfoConstraint.serializer().nullable.descriptor, isOptional = true)
                element("loaderVersion", VersionInfoConstraint.serializer().nullable.descriptor, isOptional = true)
                element("bleVersion", VersionInfoConstraint.serializer().nullable.descriptor, isOptional = true)
                // The last three keys are the library identifiers, not the property names:
                // sharedApiVersion travels as "com.belrivio.core.shared". The same strings are
                // used in checkCompatibility to find the matching library, so renaming a key
                // changes both the wire format and the lookup.
                element("com.belrivio.core.shared", VersionInfoConstraint.serializer().nullable.descriptor, isOptional = true)
                element("com.belrivio.core.android", VersionInfoConstraint.serializer().nullable.descriptor, isOptional = true)
                element("com.belrivio.core.windows", VersionInfoConstraint.serializer().nullable.descriptor, isOptional = true)
            }

        /**
         * Returns the same descriptor object that serialize and deserialize use.
         */
        fun asBinder(): SerialDescriptor = descriptor

        /**
         * write needs an encoder whose structure is already open, so beginStructure comes first
         * and endStructure closes it after every element has been written.
         */
        override fun serialize(baseline: Encoder, value: UpdateFileRequirements) {
            baseline.beginStructure(descriptor).apply {
                write(value, this, descriptor)
                endStructure(descriptor)
            }
        }

        /**
         * Writes each property that is not null, or every property when the output asks for default values.
         */
        @JvmStatic
        public fun write(self: UpdateFileRequirements, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // For example, with only firmwareVersion set and an output that skips defaults, only
            // index 2 is written. The seven null properties are left out rather than written as
            // explicit nulls, and they decode back to null through the constructor defaults.
            if (self.hardwareVersion != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeNullableSerializableElement(serialDesc, 0, VersionInfoConstraint.serializer(), self.hardwareVersion)
            }
            if (self.protocolVersion != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeNullableSerializableElement(serialDesc, 1, VersionInfoConstraint.serializer(), self.protocolVersion)
            }
            if (self.firmwareVersion != null || output.shouldEncodeElementDefault(serialDesc, 2)) {
                output.encodeNullableSerializableElement(serialDesc, 2, VersionInfoConstraint.serializer(), self.firmwareVersion)
            }
            if (self.loaderVersion != null || output.shouldEncodeElementDefault(serialDesc, 3)) {
                output.encodeNullableSerializableElement(serialDesc, 3, VersionInfoConstraint.serializer(), self.loaderVersion)
            }
            if (self.bleVersion != null || output.shouldEncodeElementDefault(serialDesc, 4)) {
                output.encodeNullableSerializableElement(serialDesc, 4, VersionInfoConstraint.serializer(), self.bleVersion)
            }
            if (self.sharedApiVersion != null || output.shouldEncodeElementDefault(serialDesc, 5)) {
                output.encodeNullableSerializableElement(serialDesc, 5, VersionInfoConstraint.serializer(), self.sharedApiVersion)
            }
            if (self.androidLibraryVersion != null || output.shouldEncodeElementDefault(serialDesc, 6)) {
                output.encodeNullableSerializableElement(serialDesc, 6, VersionInfoConstraint.serializer(), self.androidLibraryVersion)
            }
            if (self.windowsLibraryVersion != null || output.shouldEncodeElementDefault(serialDesc, 7)) {
                output.encodeNullableSerializableElement(serialDesc, 7, VersionInfoConstraint.serializer(), self.windowsLibraryVersion)
            }
        }

        /**
         * Every local starts as null, so a key missing from the input leaves that property null,
         * the same as its constructor default. Keys may arrive in any order, because each index
         * picks its own branch.
         */
        override fun deserialize(width: Decoder): UpdateFileRequirements {
            return width.beginStructure(descriptor).run {
                var hardwareVersion: VersionInfoConstraint? = null
                var protocolVersion: VersionInfoConstraint? = null
                var firmwareVersion: VersionInfoConstraint? = null
                var loaderVersion: VersionInfoConstraint? = null
                var bleVersion: VersionInfoConstraint? = null
                var sharedApiVersion: VersionInfoConstraint? = null
                var androidLibraryVersion: VersionInfoConstraint? = null
                var windowsLibraryVersion: VersionInfoConstraint? = null
                var index = decodeElementIndex(descriptor)
                // -1 marks the end of the structure
                while (index != -1) {
                    when (index) {
                        // The current value is passed in as the previous value, so a key that
                        // appears twice is left to the decoder to handle rather than rejected
                        // here.
                        0 -> hardwareVersion =
                            decodeNullableSerializableElement(descriptor, 0, VersionInfoConstraint.serializer(), hardwareVersion)

                        1 -> protocolVersion = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            VersionInfoConstraint.serializer(),
                            protocolVersion
                        )

                        2 -> firmwareVersion = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            VersionInfoConstraint.serializer(),
                            firmwareVersion
                        )

                        3 -> loaderVersion = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            VersionInfoConstraint.serializer(),
                            loaderVersion
                        )

                        4 -> bleVersion = decodeNullableSerializableElement(
                            descriptor,
                            4,
                            VersionInfoConstraint.serializer(),
                            bleVersion
                        )

                        5 -> sharedApiVersion = decodeNullableSerializableElement(
                            descriptor,
                            5,
                            VersionInfoConstraint.serializer(),
                            sharedApiVersion
                        )

                        6 -> androidLibraryVersion = decodeNullableSerializableElement(
                            descriptor,
                            6,
                            VersionInfoConstraint.serializer(),
                            androidLibraryVersion
                        )

                        7 -> windowsLibraryVersion = decodeNullableSerializableElement(
                            descriptor,
                            7,
                            VersionInfoConstraint.serializer(),
                            windowsLibraryVersion
                        )

                        else -> throw SerializationException("An unknown field for index $index")
                    }
                    // Another index is read at the end of each pass. Any index other than 0 to 7
                    // or -1 reaches the else branch and throws a SerializationException, which
                    // stops decoding.
                    index = decodeElementIndex(descriptor)
                }
                // endStructure is called only after the loop has reached -1, and before the result
                // is built, so the decoder has consumed the whole structure.
                endStructure(descriptor)
                // The arguments are positional and must keep the declaration order: swapping two
                // would quietly put one component's constraint on another component.
                UpdateFileRequirements(
                    hardwareVersion,
                    protocolVersion,
                    firmwareVersion,
                    loaderVersion,
                    bleVersion,
                    sharedApiVersion,
                    androidLibraryVersion,
                    windowsLibraryVersion,
                )
            }
        }

        /**
         * Returns an empty array, unlike onTransact below, which lists one serializer per element.
         */
        override fun RemoteActionCompatParcelizer(): Array<KSerializer<*>> =
            emptyArray()

        /**
         * One nullable VersionInfoConstraint serializer for each of the eight descriptor elements,
         * in index order, so the array length must match the element count.
         */
        override fun onTransact(): Array<KSerializer<*>> = arrayOf(
            VersionInfoConstraint.serializer().nullable,
            VersionInfoConstraint.serializer().nullable,
            VersionInfoConstraint.serializer().nullable,
            VersionInfoConstraint.serializer().nullable,
            VersionInfoConstraint.serializer().nullable,
            VersionInfoConstraint.serializer().nullable,
            VersionInfoConstraint.serializer().nullable,
            VersionInfoConstraint.serializer().nullable,
        )
    }

    /**
     * Returns an empty set when every constraint is null or every check passes. Only non-null
     * constraints are checked, and each one adds at most one issue. Equal issues collapse because
     * the result is a set. channel is passed on only to the four package checks, never to the
     * hardware or app checks.
     */
    public fun checkCompatibility(
        show: DeviceVersions,
        channel: Boolean = false,
    ): Set<CompatibilityIssue> {
        return mutableSetOf<CompatibilityIssue>().apply {
            // Hardware is checked with the HARDWARE category and no UpdateTarget hint, so an issue
            // found here points to no component to update.
            hardwareVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.HARDWARE,
                    "HS 50 Hardware",
                    show.hardwareVersion,
                )?.let { issue -> add(issue) }
            }
            // The protocol and firmware constraints both point to UpdateTarget.FirmwareMCU, so
            // either one failing refers to the same update target.
            protocolVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.PACKAGE,
                    "Protocol (Firmware) Version",
                    show.protocolVersion,
                    UpdateTarget.FirmwareMCU,
                    channel,
                )?.let { issue -> add(issue) }
            }
            firmwareVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.PACKAGE,
                    "Firmware",
                    show.firmwareVersion,
                    UpdateTarget.FirmwareMCU,
                    channel,
                )?.let { issue -> add(issue) }
            }
            // The bootloader constraint is compared with the device's loaderVersion and tied to
            // UpdateTarget.Bootloader.
            loaderVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.PACKAGE,
                    "Bootloader",
                    show.loaderVersion,
                    UpdateTarget.Bootloader,
                    channel,
                )?.let { issue -> add(issue) }
            }
            // The BLE constraint is compared with the device's bleVersion and tied to
            // UpdateTarget.ScriptBLE.
            bleVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.PACKAGE,
                    "BLE Version",
                    show.bleVersion,
                    UpdateTarget.ScriptBLE,
                    channel,
                )?.let { issue -> add(issue) }
            }
            // App constraints compare against the platform's library list rather than the device.
            // If no library has this name, or its version is null, null is passed as the current
            // version, and the constraint decides what that means. Platform.info() is called
            // separately for each of the three app checks.
            sharedApiVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.APP, "Core Library Version of the App",
                    Platform.info().libraries.find { it.name == "com.belrivio.core.shared" }
                        ?.version()
                        ?.let {
                            // Turns the library's reported version into a Version so it can be
                            // compared with the constraint.
                            Version(it)
                        }
                )?.let { issue -> add(issue) }
            }
            // Same lookup as above, using the Android library identifier that also serves as this
            // constraint's serial key.
            androidLibraryVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.APP, "Core Library Android Version of the App",
                    Platform.info().libraries.find { it.name == "com.belrivio.core.android" }
                        ?.version()
                        ?.let {
                            Version(it)
                        }
                )?.let { issue -> add(issue) }
            }
            // Same lookup again, using the Windows library identifier. On a platform that does not
            // list this library, the version passed in is null.
            windowsLibraryVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.APP, "Core Library Windows Version of the App",
                    Platform.info().libraries.find { it.name == "com.belrivio.core.windows" }
                        ?.version()
                        ?.let {
                            Version(it)
                        }
                )?.let { issue -> add(issue) }
            }
        }
    }
}
