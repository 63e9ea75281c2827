package net.sydalor.android.query

import com.welredor.queryengine.queries.QueryEffect
import net.sydalor.android.dx.SelectorFunction

/**
 * The context a session or view query keeps its state under: the effect's current session or
 * current view id.
 */
enum class SessionType(private val selector: SelectorFunction) : (QueryEffect) -> String? {
    SESSION(SelectorFunction.SESSION),
    VIEW(SelectorFunction.VIEW);

    override fun invoke(effect: QueryEffect): String? = selector(effect) as String?
}
