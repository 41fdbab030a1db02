package ruleexecutor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

/** A chain step's method, written as its name by common.Method's own serializer. */
typealias Method = @Serializable(with = common.Method.Serializer::class) common.Method

/** A step argument as a JSON primitive: text stays text, numbers come back as Int where they fit. */
object AnySerializer : KSerializer<Any> {
    override val descriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any) = encoder.encodeSerializableValue(
        JsonElement.serializer(),
        when (value) {
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
    )

    override fun deserialize(decoder: Decoder): Any {
        val p = decoder.decodeSerializableValue(JsonElement.serializer()).jsonPrimitive
        return if (p.isString) p.content else p.booleanOrNull ?: p.content.toIntOrNull() ?: p.content.toDouble()
    }
}
