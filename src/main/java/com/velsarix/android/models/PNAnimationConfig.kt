/*
 * Models an animation setting that is either off, or on with a list of animation types and a
 * duration. Its custom serializer converts it to and from JSON, keyed on the "enabled" field.
 * Decoding reads the raw JSON object, dispatches on that boolean flag, and decodes with a lenient
 * Json instance. toSimpleObject flattens a config into a plain map.
 */
package com.velsarix.android.models

import com.velsarix.android.PushLogHolder
import com.velsarix.android.enums.AnimationType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable(with = PNAnimationConfig.Serializer::class)
sealed interface PNAnimationConfig {

    @SerialName("enabled")
    val enabled: Boolean

    @Serializable
    object Disabled : PNAnimationConfig {

        override val enabled: Boolean
            get() = false
    }

    @Serializable
    data class Enabled(
        @SerialName("animations")
        val animations: List<AnimationType>,
        @SerialName("duration_milliseconds")
        val durationMillis: Int = 200,
    ) : PNAnimationConfig {

        /**
         * A constant true in the class body rather than a constructor parameter, so an Enabled
         * value always reports true.
         */
        override val enabled: Boolean = true

        /**
         * Overrides the interface default, so the default body below only runs for Disabled and
         * yields just the "enabled" entry.
         */
        override fun toSimpleObject(): Map<String, *> = mapOf(
            "enabled" to enabled,
            "animations" to animations.map { it.value },
            "durationMillis" to durationMillis,
        )
    }

    fun toSimpleObject(): Map<String, *> {
        val map = hashMapOf<String, Any?>("enabled" to enabled)
        if (this is Enabled) {
            map["animations"] = animations.map { it.value }
            map["durationMillis"] = durationMillis
        }
        return map
    }

    /**
     * Picks the concrete type from the "enabled" flag of the JSON object;
     * anything without a boolean flag falls back to [Disabled].
     */
    object Serializer : KSerializer<PNAnimationConfig> {

        val TAG: String = Serializer::class.java.simpleName
        /**
         * Used only for decoding: unknown keys, such as extra fields in the payload, are skipped
         * instead of failing.
         */
        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }

        override val descriptor: SerialDescriptor
            get() = PolymorphicSerializer(PNAnimationConfig::class).descriptor

        override fun serialize(encoder: Encoder, value: PNAnimationConfig) {
            when (value) {
                is Disabled -> {
                    encoder.encodeSerializableValue(Disabled.serializer(), value)
                }

                is Enabled -> {
                    encoder.encodeSerializableValue(Enabled.serializer(), value)
                }
            }
        }

        override fun deserialize(decoder: Decoder): PNAnimationConfig {
            // Only JSON formats work here; any other decoder fails this cast.
            val element = (decoder as JsonDecoder).decodeJsonElement()

            // A non-object element throws from jsonObject, while a missing or non-boolean flag
            // gives null. Example: {"enabled":true,"animations":[]} decodes to Enabled with
            // durationMillis 200.
            return when (element.jsonObject["enabled"]?.jsonPrimitive?.booleanOrNull) {
                false -> json.decodeFromJsonElement(Disabled.serializer(), element)
                true -> json.decodeFromJsonElement(Enabled.serializer(), element)
                else -> {
                    val data = element.jsonObject
                    PushLogHolder.logger.warn("[$TAG] Unknown PNAnimationConfig found: $data")
                    // Unrecognized input is logged and recovered as Disabled rather than thrown.
                    Disabled
                }
            }
        }
    }
}
