package o

/** Base of the variant objects of package o (o/StateVariant.kt); support.BaseVariant is sealed to its own package. */
abstract class BaseVariant
