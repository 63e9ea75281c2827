package com.elnefen.android.hub.messagemanager

/**
 * The epoch default is evaluated on each call, so repeated calls get different headers and nonces.
 */
interface PublishedMessageFormatter {
    /**
     * @param msgJson pure message data
     * @param powd proof of work difficulty
     * @param epoch message time epoch in milliseconds
     * @return fully formed published message
     */
    fun getPublishedMessageFormat(
        msgJson: String,
        apiKey: String,
        topic: String,
        powd: Int,
        epoch: Long = System.currentTimeMillis()
    ): String
}
