package o

/** Names the HS 50 to connect to; DeviceCode is the five-character connect code. */
abstract class DeviceIdentifier
