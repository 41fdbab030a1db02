package o

/** A locale tag string with the second value LocaleFactory passes (always null there). */
class LocaleTag(val tag: String?, val extra: Any?)
