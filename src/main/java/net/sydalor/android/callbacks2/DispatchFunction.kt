/*
 * Adapts a stored Kotlin function into an RxJava Function so it can serve as a mapping step. apply
 * casts target to the callback type listed for kind and invokes it with the emitted value. The
 * kind-to-type pairing is fixed in the when block, so whoever builds an instance must pass a
 * target whose type matches the kind.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.EventTrackerImpl
import io.reactivex.functions.Function
import net.sydalor.android.actions.ActionMapper
import net.sydalor.android.alias.AliasExpiryScheduler
import net.sydalor.android.alias.MultiLambda
import net.sydalor.android.contents.ContentsMapper
import net.sydalor.android.functions.PairMapper
import net.sydalor.android.functions.StringMapper
import net.sydalor.android.koin.DefinitionDispatcher2
import net.sydalor.android.layout.TrackerMapper
import net.sydalor.android.lookalike.ObservableMapper
import net.sydalor.android.predicates.BooleanMapper
import net.sydalor.android.queries.IntValueHolder
import net.sydalor.android.sessionid.Mapper

/**
 * Rx mapping function that forwards its input to the wrapped callback, chosen by [kind].
 */
class DispatchFunction(val target: Function1<*, *>, val kind: Int) : Function<Any, Any> {
    /**
     * The casts are checked at run time, so a target of the wrong type for its kind throws
     * ClassCastException on the first emission rather than at construction. Any kind outside
     * 0..28, negatives included, falls to the else branch.
     */
    override fun apply(p1: Any): Any = when (kind) {
        // Kinds 0, 4, 5 and 6 all expect a SessionIdCallback and behave identically in this
        // method, as do kinds 13 to 18 and 20 with IntValueHolder.
        0 -> (target as SessionIdCallback)(p1)
        1 -> (target as Mapper)(p1)
        2 -> (target as ItemKeyMapper)(p1)
        3 -> (target as WorkSpecUpdate)(p1)
        4 -> (target as SessionIdCallback)(p1)
        5 -> (target as SessionIdCallback)(p1)
        6 -> (target as SessionIdCallback)(p1)
        7 -> (target as DefinitionDispatcher2)(p1)
        8 -> (target as MultiLambda)(p1)
        9 -> (target as AliasExpiryScheduler)(p1)
        10 -> (target as DefinitionDispatcher2)(p1)
        11 -> (target as MultiLambda)(p1)
        12 -> (target as DefinitionDispatcher2)(p1)
        13 -> (target as IntValueHolder)(p1)
        14 -> (target as IntValueHolder)(p1)
        15 -> (target as IntValueHolder)(p1)
        16 -> (target as IntValueHolder)(p1)
        17 -> (target as IntValueHolder)(p1)
        18 -> (target as IntValueHolder)(p1)
        19 -> (target as PairMapper)(p1)
        20 -> (target as IntValueHolder)(p1)
        21 -> (target as PairMapper)(p1)
        22 -> (target as StringMapper)(p1)
        23 -> (target as ContentsMapper)(p1)
        24 -> (target as ObservableMapper)(p1)
        25 -> (target as ObservableMapper)(p1)
        26 -> (target as ActionMapper)(p1)
        27 -> (target as BooleanMapper)(p1)
        // Here, and in the else branch, the target is not invoked directly: it is passed with the
        // input to a static helper on EventTrackerImpl, and that helper's result is returned.
        28 -> EventTrackerImpl.a(target as ContentsMapper, p1)
        else -> EventTrackerImpl.m(target as TrackerMapper, p1)
    }
}
