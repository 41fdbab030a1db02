/*
 * Holds a fixed lookup from timezone abbreviations to offsets, built once in the companion and
 * handed out through default(). Both constructors are private, so this single set is the only one
 * callers can get.
 */
package common

import java.io.Serializable

data class TimezoneNames private constructor(private var namesToOffsets: Map<String, TimezoneOffset>) : Serializable {
    /**
     * The pairs are copied into linkedMapOf, so iteration follows the given order; a name given
     * twice keeps its first position but takes the later offset.
     */
    private constructor(vararg pairs: Pair<String, TimezoneOffset>) : this(
        namesToOffsets = linkedMapOf(*pairs)
    )
    companion object {
        private val instance: TimezoneNames

        // Built once when the companion is initialised, in this order: PDT at -7 hours, PST at -8,
        // and GMT and UTC both at 0.
        init {
            instance =
                TimezoneNames(
                    *arrayOf(
                        Pair(
                            "PDT",
                            TimezoneOffset.ofHours(
                                -7.0
                            )
                        ),
                        Pair(
                            "PST",
                            TimezoneOffset.ofHours(
                                -8.0
                            )
                        ),
                        Pair(
                            "GMT",
                            TimezoneOffset.ofHours(
                                0.0
                            )
                        ),
                        Pair(
                            "UTC",
                            TimezoneOffset.ofHours(
                                0.0
                            )
                        )
                    )
                )
        }

        // Returns the same shared instance on every call.
        fun default(): TimezoneNames {
            return instance
        }
    }
}
