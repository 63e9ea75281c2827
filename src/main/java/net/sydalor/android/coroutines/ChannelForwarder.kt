package net.sydalor.android.coroutines

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Forward elements from one channel to another
 */
suspend fun ProducerScope<Any>.forwardChannel(channel:ReceiveChannel<Any>){
    // Ends when the source closes; suspends on each send while this producer's buffer is full.
    for (element in channel) {
        send(element)
    }
}
