package com.elnefen.android.hub.messagemanager

/**
 * Header of a published message.
 */
data class MessageHeader(
    val apikey: String,
    val tpc: String,
    /**
     * epoch milliseconds
     */
    val epoch: Long
)
