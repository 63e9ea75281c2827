/*
 * Decodes a JSON tree into QJson by first reading a generic JsonElement and then mapping it
 * recursively. Objects become FunctionRef when they carry "r", else FunctionCall when they carry
 * both "c" and "i"; arrays map element by element; primitives are split by their content. Encoding
 * is not supported and throws.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.QJson.FunctionCall
import com.welredor.queryengine.interpreter.QJson.FunctionRef
import com.welredor.queryengine.interpreter.QJson.QArray
import com.welredor.queryengine.interpreter.QJson.QJsonPrimitive
import com.welredor.queryengine.interpreter.QJson.QJsonPrimitive.QString
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object QJsonSerializer : KSerializer<QJson> {
    private val elementSerializer: KSerializer<JsonElement> = JsonElement.serializer()

    override val descriptor: SerialDescriptor = elementSerializer.descriptor

    override fun deserialize(
        decoder: Decoder
    ): QJson = decoder.decodeSerializableValue(elementSerializer).fromJsonElement()

    override fun serialize(encoder: Encoder, value: QJson): Unit =
        error("Attempt to serialize QJson to JSON")

    /**
     * The "r" check comes first, so an object holding "r", "c" and "i" becomes a FunctionRef.
     */
    private fun JsonElement.fromJsonElement(): QJson =
        when (this) {
            is JsonObject -> when {
                "r" in this -> FunctionRef(command = this.getValue("r").jsonPrimitive.content)
                "c" in this && "i" in this -> FunctionCall(
                    command = this.getValue("c").jsonPrimitive.content,
                    params = this["i"]!!.jsonArray.map { it.fromJsonElement() }
                )
                else -> throw IllegalArgumentException("Cannot deserialize: $this")
            }

            is JsonArray -> QArray(map { it.fromJsonElement() })

            is JsonPrimitive -> when {
                // Quoted values are checked first, so "true" or "1" in quotes stay strings.
                isString -> QString(content)
                this == JsonNull -> QJsonPrimitive.QNull
                // Bare true and false become booleans; then a dot or exponent marks a double (1.5,
                // 2e3), and anything else, such as 42, goes through toLong, which throws for
                // values beyond the Long range.
                content == "true" || content == "false" ->
                    QJsonPrimitive.QBoolean(content.toBooleanStrict())
                "." in content || "e" in content || "E" in content ->
                    QJsonPrimitive.QDouble(content.toDouble())
                else -> QJsonPrimitive.QLong(content.toLong())
            }
        }
}
