/*
 * Packs many unrelated zero-argument callbacks into one class. Each instance captures two values
 * and an integer selector, and invoking it casts both values to the types that selector expects
 * and runs the matching branch. Branches either perform a side effect and return Unit, or build
 * and return a new object such as a drawer, swipe-to-dismiss or navigation rail state. The casts
 * are unchecked when the instance is built, so a mismatch between kind and the captured values
 * surfaces only as a ClassCastException on invoke.
 */
package net.sydalor.android.dispatch2

import android.net.Uri
import android.os.Bundle
import android.view.accessibility.AccessibilityManager

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.material3.TooltipState
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.material3.isExpanded
import androidx.compose.material3.hasGreaterOrEqualPriorityThan

import com.braze.events.internal.t
import com.braze.images.DefaultBrazeImageLoader
import com.braze.managers.b0
import com.braze.managers.c1
import com.braze.managers.y0
import com.braze.ui.actions.UriAction
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData

import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import kotlin.ranges.coerceIn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import net.sydalor.android.cache.CacheStoreAction
import net.sydalor.android.holders.ActionHolder
import net.sydalor.android.holders.ThunkHolder
import net.sydalor.android.compose.AnimatableRunner
import net.sydalor.android.compose.ScopeStateCollector
import net.sydalor.android.compose.SnackbarEntry
import net.sydalor.android.grid.GridRangeProvider
import net.sydalor.android.tooltip.AccessibilityRegistrar
import net.sydalor.android.tooltip.TooltipShower
import net.sydalor.android.saveable.SaveableWrapper
import net.sydalor.android.collections.ListUtils
import net.sydalor.android.collections.MapUtils

import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory

/** Supplier over two captured values whose action is chosen by [kind]. */
class BoundSupplier(
    @JvmField
    val kind: Int,
    @JvmField
    val first: Any?,
    @JvmField
    val second: Any?
) : () -> Any? {
    /**
     * Each invocation reads first and second again and caches nothing, so repeated calls repeat
     * the side effect or build a fresh object.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> com.braze.events.b_2.a(first as Class<*>, second as Set<*>)
        1 -> {
            val item = first as ClickableAppBarItem
            val menuState = second as AppBarMenuState
            item.a.invoke()
            // The menu is dismissed only after the item's call returns, on every click.
            menuState.dismiss()
            Unit
        }

        // trySend does not suspend: if the channel is full or closed, the expanded flag is dropped
        // instead of delivered.
        2 -> {
            (first as Channel<Boolean>).trySend(
                (second as ModalWideNavigationRailOverrideScope).state.targetValue.isExpanded
            )
            Unit
        }

        3 -> {
            val scope = first as CoroutineScope
            val modalNavigationRailOverrideScope = second as ModalWideNavigationRailOverrideScope
            // Each call launches a new coroutine in the captured scope and returns without waiting
            // for it.
            scope.launch(block = ScopeStateCollector(modalNavigationRailOverrideScope, null))
            Unit
        }

        4 -> {
            val scope = first as CoroutineScope
            val target = second as Animatable<*, *>
            scope.launch(block = AnimatableRunner(target, null))
            Unit
        }

        5 -> {
            val type = first as String
            val state = second as MutableState<ExposedDropdownMenuAnchorType>
            // The stored anchor type is replaced only when the new type ranks at least as high, so
            // a lower-priority type never overwrites a higher one, while an equal one still writes
            // to the state.
            if (ExposedDropdownMenuAnchorType(type).hasGreaterOrEqualPriorityThan(state.value)) state.value =
                ExposedDropdownMenuAnchorType(type)
            Unit
        }

        6 -> {
            val initial = first as DrawerValue
            val confirm = second as (DrawerValue) -> Boolean
            // This branch has no side effect and returns a new DrawerState on every call.
            DrawerState(initial, confirm)
        }

        7 -> {
            val state = first as DrawerState
            val offset = second as MutableFloatState
            // Normalises the drawer offset to a 0..1 fraction using offset.floatValue as the
            // bound. With max 300, an offset of 300 gives 0, an offset of 0 gives 1 and an offset
            // of 150 gives 0.5. Results outside that range are clamped.
            val max = offset.floatValue
            ((state.requireOffset() - max) / (0f - max)).coerceIn(0f, 1f)
        }

        8 -> {
            val snackbarData = first as SnackbarData
            val entry = second as SnackbarEntry
            // A snackbar is removed from the entry's items only when it is no longer the current
            // one. The current snackbar stays in place.
            if (snackbarData != entry.current) {
                ListUtils.removeAll(entry.items, CacheStoreAction(snackbarData, 20))
                // The scope is invalidated so the shortened list is recomposed. A null scope skips
                // this step.
                entry.recomposeScope?.invalidate()
            }
            Unit
        }

        9 -> {
            val initial = first as SwipeToDismissBoxValue
            val confirm = second as (SwipeToDismissBoxValue) -> Boolean
            SwipeToDismissBoxState(initial, confirm)
        }

        10 -> {
            val item = first as ToggleableAppBarItem
            val menuState = second as AppBarMenuState
            item.b.invoke(!item.a)
            // As in branch 1, the menu is dismissed only after the item's call returns.
            menuState.dismiss()
            Unit
        }

        11 -> {
            val initialValue = first as WideNavigationRailValue
            val motionScheme = second as FiniteAnimationSpec<Float>
            // Returns a new rail state built from the initial value and the animation spec on each
            // call.
            WideNavigationRailStateImpl(initialValue, motionScheme)
        }

        12 -> UriAction.g(first as Uri, second as Bundle)
        // Stores the captured lambda in the holder, replacing any callback set earlier.
        13 -> {
            (first as ThunkHolder).callback = second as () -> Any?
            Unit
        }

        // Stores the captured two-argument lambda in the holder, replacing any earlier handler.
        14 -> {
            (first as ActionHolder).handler = second as (Any?, Any?) -> Any?
            Unit
        }

        // Evaluates the predicate now and writes its result into the shared Ref, so any code
        // holding the same BooleanRef sees that value after this call.
        15 -> {
            (first as Ref.BooleanRef).element = (second as () -> Boolean).invoke()
            Unit
        }

        16 -> ScopedInstanceFactory.a(first as ScopedInstanceFactory<*>, second as ResolutionContext)
        17 -> {
            val factory = first as SingleInstanceFactory<Any?>
            val context = second as ResolutionContext
            // An instance is created only if none exists for this context, so repeated calls leave
            // the first created value in place.
            if (!factory.isCreated(context)) {
                factory.b = factory.create(context)
            }
            Unit
        }

        18 -> DefaultBrazeImageLoader.b(first as String, second as DefaultBrazeImageLoader)
        19 -> DefaultBrazeImageLoader.d(first as Map.Entry<*, *>, second as Uri)
        20 -> BrazeActionParser.j(first as com.braze.enums.Channel, second as Uri)
        21 -> {
            val itemProviderState = first as State<LazyGridIntervalContent>
            val lazyGridState = second as LazyGridState
            // The interval content is read once, so the key map and the provider are built from
            // the same snapshot.
            val latestContent = itemProviderState.value
            val keyIndexMap =
                NearestRangeKeyIndexMap(lazyGridState.nearestRange, latestContent)
            GridRangeProvider(lazyGridState, latestContent, keyIndexMap)
        }

        22 -> {
            (first as AccessibilityRegistrar).register(second as AccessibilityManager)
            Unit
        }

        23 -> {
            val state = first as AnchoredDraggableState<Any?>
            val dragScope = state.o
            // A NaN position means the target value has no anchor, and in that case no drag
            // happens.
            val targetOffset = state.anchors.positionOf(second)
            if (!targetOffset.isNaN()) {
                dragScope.dragTo(targetOffset)
                state.m.value = null
            }
            // This final call with the target value runs whether or not the drag took place.
            state.b(second)
            Unit
        }

        // trySend does not suspend, so a full or closed channel drops the shape.
        24 -> {
            (first as Channel<RoundedCornerShape>).trySend(second as RoundedCornerShape)
            Unit
        }

        25 -> {
            val scope = first as CoroutineScope
            val state = second as TooltipState
            scope.launch(block = TooltipShower(state, null))
            // Returns true instead of Unit, after only starting the coroutine.
            true
        }

        26 -> StepData.e(first as IntRange, second as StepData)
        27 -> {
            val registry = first as SaveableStateRegistry
            val holder = second as SaveableStateHolder
            // The wrapper starts from an empty map together with the given registry and holder.
            SaveableWrapper(registry, MapUtils.emptyMap(), holder)
        }

        // Any kind outside 0 to 28 reaches the else branch, whose casts fail unless first and
        // second have that branch's types.
        28 -> b0.a(first as String, second as b0)
        else -> c1.a(first as t, second as y0)
    }
}
