/*
 * Exposes Timestamp's seconds getter as a one-argument property reference, reached through one
 * shared static instance.
 */
package net.sydalor.android.ko

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

class TimestampSecondsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    companion object {
        @JvmField
        val instance = TimestampSecondsProperty(
            Timestamp::class.java,
            "seconds",
            "getSeconds()J",
            0
        )
    }

    /**
     * Returns the Long boxed; a receiver that is not a Timestamp, null included, throws on the
     * cast.
     */
    override fun get(receiver: Any?): Any = (receiver as Timestamp).seconds

}
