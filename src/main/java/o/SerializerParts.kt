package o

/** Writer of one scalar value of the handled type. */
abstract class SimpleValueAdapter(@JvmField protected val handledType: Class<*>) : OutputValueAdapter<Any>

/** The base64 variants binary values are written in. */
object BinaryVariants {
    /** Standard base64 on one line, without line feeds. */
    @JvmStatic
    fun getDefault(): java.util.Base64.Encoder = java.util.Base64.getEncoder()
}
