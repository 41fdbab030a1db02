package core

/** The kinds of file an HS 50 update package holds; matched against UpdatePackageFileInfo.type by name. */
enum class UpdateFileType { Bootloader, FirmwareMCU, ScriptBLE, FirmwareDecoder, LargeDecoderFW, FirmwareTouch, Release }
