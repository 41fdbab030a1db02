/*
 * Holds a string given at construction plus mutable public fields for an id, two long values, an
 * optional payload and a flag, starting at zero, null or false.
 */
package o

public class NamedRecord(
    @JvmField
    public val justActForAddIsLink: String
) {
    @JvmField
    public var a11yActionSymbolicId: Int = 0

    @JvmField
    public var connectedDevicesMetrics: Long = 0

    @JvmField
    public var checkForLeaks: Long = 0

    @JvmField
    public var payload: Payload? = null

    @JvmField
    public var isSerialCallExecutionResultIncluded: Boolean = false

    public companion object Factory {
        /**
         * Runs once on companion initialization and throws NullPointerException if the simple name
         * is null.
         */
        init {
            // the class's simple name must be resolvable
            NamedRecord::class.simpleName!!
        }
    }
}
