/*
 * Serializable two-value pair that prints as (first, second).
 */
package core

import java.io.Serializable

public data class ValuePair<A, B>(val first: A, val second: B) : Serializable {
    override fun toString(): String {
        return "($first, $second)"
    }
}
