package core

import com.belrivio.core.shared.util.Version

/** The versions present on the target device that an update is checked and compared against. */
data class DeviceUpdateParameters(
    val hardwareVersion: Version? = null,
    val protocolVersion: Version? = null,
    val firmwareVersion: Version,
    val loaderVersion: Version? = null,
    val bleVersion: Version? = null,
    val bootloaderVersion: Version,
    val scriptVersion: Version,
    val decoderVersion: Version,
    val touchVersion: Version? = null,
)
