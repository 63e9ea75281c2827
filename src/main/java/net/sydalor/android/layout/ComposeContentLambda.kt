/*
 * Packs four unrelated deferred calls into one two-argument function object and picks the call to
 * run from the mode that the chosen constructor sets. Every constructor writes its arguments into
 * the same shared fields first, second, third and flag, so what each field holds depends on mode.
 * Modes 0, 2 and 3 read the two arguments as a Composer and an Int and re-issue a composable call
 * with the stored values. Mode 1 reads them as two Floats and passes them on to
 * InsetsAnimationCalculator.onAnimationFrame.
 */
package net.sydalor.android.layout

import android.view.WindowInsetsAnimationController
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torneren.android.app.feature_settings.ui.compose.AutoplaySwitch
import kotlin.jvm.internal.Ref

class ComposeContentLambda : Function2<Any?, Any?, Any?> {

    constructor(
        modifier: Modifier,
        alignment: Alignment,
        propagateMinConstraints: Boolean,
        content: Function3<*, *, *>,
        changed: Int,
        defaults: Int
    ) {
        // Mode 0 keeps the BoxWithConstraints arguments, and the content lambda is stored loosely
        // typed and cast back to its full function type when invoked.
        mode = 0; first = modifier; second = alignment; flag = propagateMinConstraints; third = content; this.changed = changed; this.defaults = defaults
    }

    constructor(
        changed: Int,
        defaults: Int,
        state: InsetsAnimationState,
        offset: Ref.FloatRef,
        controller: WindowInsetsAnimationController,
        flag: Boolean
    ) {
        mode = 1; this.changed = changed; this.defaults = defaults; first = state; second = offset; third = controller; this.flag = flag
    }

    constructor(
        buttonDefaults: SegmentedButtonDefaults,
        checked: Boolean,
        activeContent: Function2<*, *, *>,
        inactiveContent: Function2<*, *, *>,
        changed: Int,
        defaults: Int
    ) {
        mode = 2; first = buttonDefaults; flag = checked; second = activeContent; third = inactiveContent; this.changed = changed; this.defaults = defaults
    }

    constructor(
        title: String,
        checked: Boolean,
        onCheckedChange: Function1<*, *>,
        modifier: Modifier,
        changed: Int,
        defaults: Int
    ) {
        // Mode 3 puts the modifier in first and the title in second, so any change to this layout
        // has to match the casts in the else branch of invoke.
        mode = 3; second = title; flag = checked; third = onCheckedChange; first = modifier; this.changed = changed; this.defaults = defaults
    }

    // Re-runs the captured composable call, or forwards an insets animation frame.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        // The Int argument is cast but never used, and the stored changed flags get their lowest
        // bit set with or 1 before going through updateChangedFlags, while defaults passes through
        // unchanged.
        0 -> {
            val composer = p1 as Composer
            p2 as Int
            BoxWithConstraints(
                first as Modifier,
                second as Alignment,
                flag,
                third as Function3<BoxWithConstraintsScope, Composer, Int, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
        }
        // Here the two arguments must be Floats rather than a Composer and an Int, and any other
        // types throw ClassCastException at the cast.
        1 -> InsetsAnimationCalculator.onAnimationFrame(
            changed, defaults,
            first as InsetsAnimationState,
            second as Ref.FloatRef,
            third as WindowInsetsAnimationController,
            flag,
            p1 as Float,
            p2 as Float
        )
        2 -> {
            val composer = p1 as Composer
            p2 as Int
            (first as SegmentedButtonDefaults).Icon(
                flag,
                second as Function2<Composer, Int, Unit>,
                third as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
        }
        else -> {
            // Any mode other than 0, 1 or 2 falls through to this branch, so an unexpected mode
            // value runs the AutoplaySwitch call.
            val composer = p1 as Composer
            p2 as Int
            AutoplaySwitch(
                second as String,
                flag,
                third as Function1<Boolean, Unit>,
                first as Modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
        }
    }

    /**
     * Set once by each constructor to a value from 0 to 3 and used only to choose the branch of
     * invoke.
     */
    val mode: Int
    /**
     * The generic slots hold different types in each mode, so every cast in invoke has to match
     * the constructor that set that mode.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    val changed: Int; val defaults: Int
}
