/*
 * Builds a published message as header.body.nonce, where the JSON header (api key, topic, epoch)
 * and the message body are each Base64-encoded. The nonce is found by counting upward until the
 * HashUtils.sha256 result begins with powd '0' characters.
 */
package com.elnefen.android.hub.messagemanager

import com.google.gson.GsonBuilder
import com.elnefen.android.hub.encoding.HashUtils
import com.elnefen.android.hub.encoding.toBase64

class PublishedMessageFormatterImpl : PublishedMessageFormatter {
    private val gson by lazy { GsonBuilder().create() }

    /**
     * Returns the first i, counting from 0, for which stopCondition holds, and loops for as long
     * as none does.
     */
    private fun howManyIterationsUntil(stopCondition: (i: Int) -> Boolean): Int {
        var i = 0
        while (true) {
            if (stopCondition(i)) break
            i += 1
        }
        return i
    }

    /**
     * True only if the first n characters all equal expectedChar; a string shorter than n gives
     * false, and n = 0 always gives true.
     */
    private fun String.startsWithNEqualCharacters(n: Int, expectedChar: Char) =
        take(n).count { it == expectedChar } == n

    /**
     * calculate pow
     * @param powd proof of work difficulty
     * @return [0; Int.MAX]
     */
    internal fun calculateNonce(
        msgJsonInBase64: String,
        messageHeaderInBase64: String,
        powd: Int
    ) =
        howManyIterationsUntil {
            // The hash input is body, header, nonce, unlike the header-first order of the output;
            // with powd 0 the nonce is 0.
            HashUtils.sha256("$msgJsonInBase64.$messageHeaderInBase64.$it").startsWithNEqualCharacters(
                powd,
                '0'
            )
        }

    private fun Any.toJson() = gson.toJson(this)

    override fun getPublishedMessageFormat(
        msgJson: String,
        apiKey: String,
        topic: String,
        powd: Int,
        epoch: Long
    ): String {
        val encodedMsgJson = msgJson.toBase64()
        val encodedHeader = MessageHeader(
            apikey = apiKey,
            tpc = topic,
            epoch = epoch
        ).toJson().toBase64()
        return "$encodedHeader.$encodedMsgJson.${
            calculateNonce(
                encodedMsgJson,
                encodedHeader,
                powd
            )
        }"
    }
}
