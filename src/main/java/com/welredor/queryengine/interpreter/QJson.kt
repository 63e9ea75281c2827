/*
 * Models a parsed query tree: calls with parameters, references to a command, primitive literals
 * and arrays, all decoded through QJsonSerializer.
 */
package com.welredor.queryengine.interpreter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = QJsonSerializer::class)
sealed interface QJson {
    @Serializable
    data class FunctionCall(
        @SerialName("c")
        val command: String,
        @SerialName("i")
        val params: List<QJson>
    ) : QJson

    /**
     * QJsonSerializer builds this from a JSON object that holds an "r" key, taking that key's
     * content as the command.
     */
    data class FunctionRef(
        val command: String
    ) : QJson

    sealed interface QJsonPrimitive : QJson {
        @JvmInline
        value class QString(val value: String) : QJsonPrimitive

        @JvmInline
        value class QLong(val value: Long) : QJsonPrimitive

        @JvmInline
        value class QDouble(val value: Double) : QJsonPrimitive

        @JvmInline
        value class QBoolean(val value: Boolean) : QJsonPrimitive

        /**
         * A single shared instance stands for JSON null.
         */
        object QNull : QJsonPrimitive
    }

    @JvmInline
    value class QArray(val value: List<QJson>) : QJson
}
