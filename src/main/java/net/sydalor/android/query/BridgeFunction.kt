/*
 * Forwards a two-argument call to one of many receiver methods, chosen by the variant given at
 * construction, so one function-reference class stands for many bound references. The receiver
 * held by FunctionReferenceImpl and both arguments are cast to whatever each branch needs, and a
 * variant that doesn't match its receiver throws ClassCastException. Branches that only cause side
 * effects return Unit, so invoke always yields a value. The file-wide suppression lets branches
 * call members that Kotlin visibility would otherwise reject.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package net.sydalor.android.query

import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.ui.ComposeUiFlags
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.observeReads
import androidx.room.RoomDatabase
import androidx.room.compatTransactionCoroutineExecute
import arrow.typeclasses.Semigroup
import arrow.typeclasses.combine
import com.amazon.aps.ads.util.adview.ApsAdViewBase
import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.PropertyIdentifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker
import net.sydalor.android.focus.PinnableContainerLookup
import net.sydalor.android.focus.PinnableFocusNode

class BridgeFunction(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference forwards to.
    val variant: Int
) :
    FunctionReferenceImpl(
        arity,
        receiver,
        ownerClass,
        name,
        signature,
        flags
    ), Function2<Any?, Any?, Any?>, SuspendFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {

        return when (variant) {
            // Variants 0 and 1 unwrap the PropertyIdentifier to its raw value before passing it
            // along with the predicate list.
            0 -> (receiver as Predicates).anyPredicate_1ah8FJ8(
                (p1 as PropertyIdentifier).unbox_impl(), (p2 as List<Any?>)
            )
            1 -> (receiver as Predicates).allPredicates_1ah8FJ8(
                (p1 as PropertyIdentifier).unbox_impl(), (p2 as List<Any?>)
            )
            // Thirteen variants, 2 through 14, share the same Semigroup combine of the two
            // arguments.
            2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> (receiver as Semigroup<Any?>).combine(
                p1,
                p2
            )
            // Number.toInt accepts boxed Int, Long or Double arguments. A Double such as 2.9
            // truncates to 2.
            15 -> (receiver as LazyStaggeredGridState).fillNearestIndices(
                (p1 as Number).toInt(),
                (p2 as Number).toInt()
            )
            16 -> {
                val previousState = p1 as FocusState
                val newState = p2 as FocusState
                val instance = receiver as PinnableFocusNode
                // Pinning runs only when the flag is enabled, the node is attached and focus
                // actually changed.
                if (!ComposeUiFlags.isPinningFocusedAndroidViewsEnabled) {
                    // pinning disabled: nothing to do
                } else if (instance.isAttached) {
                    val isFocused = newState.isFocused
                    if (isFocused != previousState.isFocused) {
                        if (isFocused) {
                            // Read the nearest PinnableContainer and pin it while focused.
                            val ref = Ref.ObjectRef<PinnableContainer>()
                            instance.observeReads(PinnableContainerLookup(ref, instance))
                            // The ref starts out null. If the lookup stores nothing, pin() is
                            // skipped and pinnedHandle becomes null.
                            val container: PinnableContainer? = ref.element
                            instance.pinnedHandle = container?.pin()
                        } else {
                            instance.pinnedHandle?.release()
                            // Clearing the handle makes a later loss of focus skip release,
                            // instead of releasing the same handle twice.
                            instance.pinnedHandle = null
                        }
                    }
                }
                Unit
            }
            17, 18 -> {
                val database = receiver as RoomDatabase
                // p1 is the suspend block and p2 the caller's continuation. The result is either
                // the transaction's value or the suspension marker if it suspends.
                val block = p1 as suspend () -> Any?
                (suspend { database.compatTransactionCoroutineExecute(block) })
                    .startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
            }
            19 -> (receiver as TypeIntersector).isStrictSupertype(
                p1 as KotlinType,
                p2 as KotlinType
            )
            20 -> (receiver as NewKotlinTypeCheckerImpl).equalTypes(
                p1 as KotlinType,
                p2 as KotlinType
            )
            21 -> {
                (receiver as ApsAdViewBase).notifyViewabilityAndSetIsVisible(
                    p1 as Boolean,
                    p2 as Boolean
                )
                Unit
            }
            22 -> (receiver as JsonElementMarker).readIfAbsent(
                p1 as SerialDescriptor,
                (p2 as Number).toInt()
            )

            else -> {
                (receiver as FocusableNode).onFocusStateChange(p1 as FocusState, p2 as FocusState)
                // This fallback takes every variant not matched above, including negatives and
                // values above 22.
                Unit
            }
        }
    }
}
