package com.belrivio.core.shared.textprotocolapi.softwareupdate.model

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.util.Version
import common.ComponentCategory
import common.DeviceVersions
import common.UpdateTarget
import o.ConstraintLayoutStatesVariant
import o.addID
import o.constrainMinHeight
import o.constrainMinWidth
import o.convertReferenceString
import o.getPaddingWidth
import o.getSharedValues
import o.getViews
import o.setIds
import o.setWidgetBaseline

/**
 * Every constraint is optional, and a null one is skipped entirely by checkCompatibility, so an
 * empty instance never reports an issue.
 */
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
    public companion object Serializer : ConstraintLayoutStatesVariant<UpdateFileRequirements> {
        /**
         * The order of the eight elements below fixes the indices 0 to 7 used in write, read and
         * onTransact(); reordering or inserting one shifts every index and changes the encoded
         * format.
         */
        private val descriptor: getViews =
            constrainMinWidth(
                "com.belrivio.core.shared.textprotocolapi.softwareupdate.model.UpdateFileRequirements",
                this,
                8,
            ).apply {
                onTransact("hardwareVersion", true)
                onTransact("protocolVersion", true)
                onTransact("firmwareVersion", true)
                onTransact("loaderVersion", true)
                onTransact("bleVersion", true)
                // The last three elements are named after the library identifiers rather than the
                // property names; these are the same strings checkCompatibility looks up in
                // Platform.info().libraries.
                onTransact("com.belrivio.core.shared", true)
                onTransact("com.belrivio.core.android", true)
                onTransact("com.belrivio.core.windows", true)
            }

        override fun asBinder(): getViews = descriptor

        /**
         * All fields are written first, and onTransact(descriptor) runs only after the last one.
         */
        override fun asBinder(baseline: setWidgetBaseline, value: UpdateFileRequirements) {
            baseline.read(descriptor).apply {
                write(value, this, descriptor)
                onTransact(descriptor)
            }
        }

        /**
         * Writes each property that is not null, or every property when the output asks for default values.
         */
        @JvmStatic
        public fun write(self: UpdateFileRequirements, output: getSharedValues, serialDesc: getViews) {
            // The index passed to asInterface must equal the element's position in the descriptor.
            if (self.hardwareVersion != null || output.RemoteActionCompatParcelizer(serialDesc)) {
                output.asInterface(serialDesc, 0, VersionInfoConstraint.Serializer, self.hardwareVersion)
            }
            if (self.protocolVersion != null || output.RemoteActionCompatParcelizer(serialDesc)) {
                output.asInterface(serialDesc, 1, VersionInfoConstraint.Serializer, self.protocolVersion)
            }
            if (self.firmwareVersion != null || output.RemoteActionCompatParcelizer(serialDesc)) {
                output.asInterface(serialDesc, 2, VersionInfoConstraint.Serializer, self.firmwareVersion)
            }
            if (self.loaderVersion != null || output.RemoteActionCompatParcelizer(serialDesc)) {
                output.asInterface(serialDesc, 3, VersionInfoConstraint.Serializer, self.loaderVersion)
            }
            if (self.bleVersion != null || output.RemoteActionCompatParcelizer(serialDesc)) {
                output.asInterface(serialDesc, 4, VersionInfoConstraint.Serializer, self.bleVersion)
            }
            if (self.sharedApiVersion != null || output.RemoteActionCompatParcelizer(serialDesc)) {
                output.asInterface(serialDesc, 5, VersionInfoConstraint.Serializer, self.sharedApiVersion)
            }
            if (self.androidLibraryVersion != null || output.RemoteActionCompatParcelizer(serialDesc)) {
                output.asInterface(serialDesc, 6, VersionInfoConstraint.Serializer, self.androidLibraryVersion)
            }
            if (self.windowsLibraryVersion != null || output.RemoteActionCompatParcelizer(serialDesc)) {
                output.asInterface(serialDesc, 7, VersionInfoConstraint.Serializer, self.windowsLibraryVersion)
            }
        }

        /**
         * Each field starts as null and stays null when its index never appears, so a missing key
         * decodes as "no requirement".
         */
        override fun read(width: getPaddingWidth): UpdateFileRequirements {
            return width.read(descriptor).run {
                var hardwareVersion: VersionInfoConstraint? = null
                var protocolVersion: VersionInfoConstraint? = null
                var firmwareVersion: VersionInfoConstraint? = null
                var loaderVersion: VersionInfoConstraint? = null
                var bleVersion: VersionInfoConstraint? = null
                var sharedApiVersion: VersionInfoConstraint? = null
                var androidLibraryVersion: VersionInfoConstraint? = null
                var windowsLibraryVersion: VersionInfoConstraint? = null
                // The first index is fetched before the loop, and a new one is fetched at the end
                // of each pass.
                var index = asBinder(descriptor)
                // -1 marks the end of the structure
                while (index != -1) {
                    // The current value is passed back into asBinder, so a repeated index is
                    // decoded with the earlier value as input. An index outside 0 to 7 throws
                    // through convertReferenceString.
                    when (index) {
                        0 -> hardwareVersion =
                            asBinder(descriptor, 0, VersionInfoConstraint.Serializer, hardwareVersion)

                        1 -> protocolVersion = asBinder(
                            descriptor,
                            1,
                            VersionInfoConstraint.Serializer,
                            protocolVersion
                        )

                        2 -> firmwareVersion = asBinder(
                            descriptor,
                            2,
                            VersionInfoConstraint.Serializer,
                            firmwareVersion
                        )

                        3 -> loaderVersion = asBinder(
                            descriptor,
                            3,
                            VersionInfoConstraint.Serializer,
                            loaderVersion
                        )

                        4 -> bleVersion = asBinder(
                            descriptor,
                            4,
                            VersionInfoConstraint.Serializer,
                            bleVersion
                        )

                        5 -> sharedApiVersion = asBinder(
                            descriptor,
                            5,
                            VersionInfoConstraint.Serializer,
                            sharedApiVersion
                        )

                        6 -> androidLibraryVersion = asBinder(
                            descriptor,
                            6,
                            VersionInfoConstraint.Serializer,
                            androidLibraryVersion
                        )

                        7 -> windowsLibraryVersion = asBinder(
                            descriptor,
                            7,
                            VersionInfoConstraint.Serializer,
                            windowsLibraryVersion
                        )

                        else -> throw convertReferenceString(index)
                    }
                    index = asBinder(descriptor)
                }
                // The structure is ended before the instance is built, so a failure there means no
                // object is returned.
                onTransact(descriptor)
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

        override fun RemoteActionCompatParcelizer(): Array<addID<*>> =
            constrainMinHeight.RemoteActionCompatParcelizer

        /**
         * One entry per descriptor element, in the same order; all eight use
         * VersionInfoConstraint.Serializer.
         */
        override fun onTransact(): Array<addID<*>> = arrayOf(
            setIds.RemoteActionCompatParcelizer(VersionInfoConstraint.Serializer),
            setIds.RemoteActionCompatParcelizer(VersionInfoConstraint.Serializer),
            setIds.RemoteActionCompatParcelizer(VersionInfoConstraint.Serializer),
            setIds.RemoteActionCompatParcelizer(VersionInfoConstraint.Serializer),
            setIds.RemoteActionCompatParcelizer(VersionInfoConstraint.Serializer),
            setIds.RemoteActionCompatParcelizer(VersionInfoConstraint.Serializer),
            setIds.RemoteActionCompatParcelizer(VersionInfoConstraint.Serializer),
            setIds.RemoteActionCompatParcelizer(VersionInfoConstraint.Serializer),
        )
    }

    /**
     * Returns one entry for each failed constraint, or an empty set when nothing fails or nothing
     * is constrained. channel is passed only to the four package checks; the hardware and app
     * checks never receive it.
     */
    public fun checkCompatibility(
        show: DeviceVersions,
        channel: Boolean = false,
    ): Set<CompatibilityIssue> {
        return mutableSetOf<CompatibilityIssue>().apply {
            // The hardware check passes no UpdateTarget, unlike the package checks.
            hardwareVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.HARDWARE,
                    "HS 50 Hardware",
                    show.hardwareVersion,
                )?.let { issue -> add(issue) }
            }
            // Protocol and firmware both report against UpdateTarget.FirmwareMCU, so one firmware
            // update can address both issues.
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
            loaderVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.PACKAGE,
                    "Bootloader",
                    show.loaderVersion,
                    UpdateTarget.Bootloader,
                    channel,
                )?.let { issue -> add(issue) }
            }
            bleVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.PACKAGE,
                    "BLE Version",
                    show.bleVersion,
                    UpdateTarget.ScriptBLE,
                    channel,
                )?.let { issue -> add(issue) }
            }
            // For app libraries, the installed version comes from the platform's library list. If
            // no entry has a matching name, or its version() is null, null is compared against the
            // constraint. Platform.info() is queried again for each of the three library checks.
            sharedApiVersion?.let {
                it.checkCompatibility(
                    ComponentCategory.APP, "Core Library Version of the App",
                    Platform.info().libraries.find { it.name == "com.belrivio.core.shared" }
                        ?.version()
                        ?.let {
                            // The version string is parsed into Version only when it is present.
                            Version(it)
                        }
                )?.let { issue -> add(issue) }
            }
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
