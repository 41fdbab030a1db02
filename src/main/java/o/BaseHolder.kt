package o

/** Base of holders such as o/ProviderHolder.java, built with a kind byte. */
abstract class BaseHolder(@JvmField val kind: Byte)
