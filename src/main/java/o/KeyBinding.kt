package o

/** Types of o/RcKeyBinder.java, whose operations are all left to subclasses. */
interface KeyResult
interface KeyConfig
interface KeyType
interface ResultRule
interface KeyHandler<T>
interface KeyProvider

class KeyBindingException(message: String?) : Exception(message)
