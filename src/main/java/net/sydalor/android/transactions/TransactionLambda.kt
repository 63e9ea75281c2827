/*
 * Wraps one DAO transaction body as a function of a continuation, so it can be passed where a
 * suspend body is expected. The stored fields are cast to the types that kind needs only when it
 * is invoked.
 */
package net.sydalor.android.transactions

import com.welredor.android.internal.errorreporting.db.ErrorDao_Impl
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import java.util.Date
import kotlin.coroutines.Continuation

/**
 * A DAO's transaction body, chosen by [kind]: 3 is ErrorDao's cull-and-report with the quota
 * [limit].
 */
class TransactionLambda(
    private val limit: Int,
    private val kind: Int,
    private val dao: Any,
    private val entity: Any,
    private val date: Any,
) : (Continuation<Any?>) -> Any? {
    /**
     * Any kind other than 3 throws. A dao, entity or date of the wrong type fails its cast here,
     * at invoke time, not at construction.
     */
    override fun invoke(continuation: Continuation<Any?>): Any? = when (kind) {
        3 -> ErrorDao_Impl.callSuperCullAndAttemptToReportError(
            dao as ErrorDao_Impl, entity as ErrorEntity, date as Date, limit, continuation,
        )
        else -> throw IllegalArgumentException("Unknown transaction $kind")
    }
}
