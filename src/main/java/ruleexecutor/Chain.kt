/*
 * Serializable tree node pairing optional arguments and a Method with left and right child chains,
 * all null by default.
 */
package ruleexecutor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belrivio.ruleExecutor.Chain")
data class Chain(
    val args: List<@Serializable(with = AnySerializer::class) Any>? = null,
    val method: Method? = null,
    val left: Chain? = null,
    val right: Chain? = null
)
