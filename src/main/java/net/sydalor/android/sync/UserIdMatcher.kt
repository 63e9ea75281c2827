package net.sydalor.android.sync

import com.welredor.android.event.UserIdAndSessionId

/**
 * Pairs values with [ids] or checks whether a pair belongs to the user of [ids], depending on [kind].
 */
class UserIdMatcher(val ids: UserIdAndSessionId, val kind: Int) : (Any) -> Any {
    /**
     * Kind 0 returns a Pair of ids and the list; other kinds return a Boolean.
     */
    override fun invoke(value: Any): Any =
        when (kind) {
            0 -> Pair(ids, value as List<*>)
            // Kind 1 casts the user id to String and throws if it is not one; the else branch
            // compares without a cast, so a non-String first is simply false.
            1 -> {
                val (userId) = value as Pair<*, *>
                (userId as String) == ids.userId
            }
            else -> (value as Pair<*, *>).first == ids.userId
        }
}
