/*
 * Serializes Char values under the descriptor named kotlin.Char: encoding casts the value to Char,
 * and decoding returns the decoder's onTransact result.
 */
package o

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

object setWidgetDebugName : addID {
    override val asBinder: SerialDescriptor = constrainWidth("kotlin.Char", getReferencedIds.read)

    override fun asBinder(encoder: setWidgetBaseline, value: Any) {
        encoder.RemoteActionCompatParcelizer((value as Char))
    }

    override fun read(decoder: Decoder): Any {
        return decoder.onTransact()
    }
}
