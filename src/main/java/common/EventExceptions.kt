package common

/** A device event whose payload cannot be parsed. */
open class EventParseException(message: String) : Exception(message)

/** A scan whose declared length does not match its barcode. */
class InvalidScanException(message: String) : EventParseException(message)

/** A battery level outside 0..100. */
class BatteryLevel(message: String) : EventParseException(message)
