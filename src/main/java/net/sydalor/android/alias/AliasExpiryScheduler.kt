/*
 * Acts as one function whose branch is fixed by kind: 0 turns an alias list into a Flowable firing
 * at the earliest expiry, 1 deletes aliases expiring at a given time, and other values pass a
 * Throwable to handler.b.e.
 */
package net.sydalor.android.alias

import com.welredor.android.identify.AliasExpiryHandler

import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

class AliasExpiryScheduler(
    private val handler: AliasExpiryHandler,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val aliases = p1 as List<*>
                // Skips entries that are not AliasData and null expiries; if none are left the
                // result is an empty Flowable.
                val firstExpiry = aliases
                    .asSequence()
                    .mapNotNull { (it as? AliasData)?.expiry }
                    .minOrNull()

                if (firstExpiry == null) {
                    Flowable.empty<Long>()
                } else {
                    // Expiries 5000 and 3000 with handler.c giving 1000 yield a 2000 ms wait, then
                    // 3000 is emitted.
                    val delayMillis = firstExpiry - handler.c.invoke()
                    // Waits until the earliest expiry, then emits that expiry time
                    Flowable.timer(delayMillis, TimeUnit.MILLISECONDS)
                        .map { firstExpiry }
                }
            }
            1 -> {
                val expiry = p1 as Long
                val deletedAliasses = handler.a.deleteAliasesExpiringAt(expiry)
                handler.b.i { deletedAliasses.toString() }
            }
            else -> {
                val throwable = p1 as Throwable
                handler.b.e(throwable) { "Unable to remove expired aliases, next attempt will reoccur on the next refresh" }
            }
        }
    }
}
