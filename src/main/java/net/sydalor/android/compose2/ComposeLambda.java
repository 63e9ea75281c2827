/*
 * Holds a deferred call, picked by kind, built from two captured objects and an int. Kind 0 passes
 * its two arguments, as a String and a Throwable, to g.a along with the captured PushSDK, int and
 * event. Other kinds take a Composer and a boxed int, re-run a composable call with the captured
 * objects, and return Unit.
 */
package net.sydalor.android.compose2;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torneren.android.app.feature_settings.ui.compose.SettingsScreenKt;
import com.velsarix.android.PushSDK;
import com.velsarix.android.models.PNTrackedEvent;
import com.velsarix.android.services.g;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.sydalor.android.decoration.FieldDecorator;
import net.sydalor.android.decoration.FilledFieldDecorator;
import net.sydalor.android.decoration.LabeledFieldDecorator;
import net.sydalor.android.decoration.OutlinedFieldDecorator;

public final class ComposeLambda implements Function2 {

    /**
     * Captured arguments whose expected types depend on kind; a wrong type surfaces as a
     * ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    /**
     * Kind 0 passes this to g.a unchanged; other kinds OR in bit 0 and run it through
     * updateChangedFlags.
     */
    public final int flags;
    public final int kind;

    public ComposeLambda(PushSDK pushSDK, int i, PNTrackedEvent trackedEvent) {
        this.kind = 0;
        this.first = pushSDK;
        this.flags = i;
        this.second = trackedEvent;
    }

    /**
     * Note the order: i is flags and i2 is kind, so (transition, target, 6, 3) stores flags 6 and
     * selects the Transition branch.
     */
    public ComposeLambda(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For kinds other than 0 the boxed int in obj2 is cast but unused; the stored flags decide
        // what is passed on.
        switch (this.kind) {
            case 0:
                // Only this branch returns the callee's result instead of Unit.
                return g.a((PushSDK) this.first, this.flags, (PNTrackedEvent) this.second, (String) obj, (Throwable) obj2);
            case 1:
                ((Integer) obj2).intValue();
                // For example, stored flags 6 become 7 here, so bit 0 is always set on the re-run
                // call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsScreenKt.f((String) this.first, (String) this.second, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            // Here obj2 is checked with getClass instead of being unboxed; both forms throw on
            // null or a non-Integer.
            case 2:
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsScreenKt.c((String) this.first, (Modifier) this.second, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((Transition) this.first).animateTo$animation_core(this.second, (Composer) obj, updateChangedFlags3);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CanvasKt.Canvas((Modifier) this.first, (Function1) this.second, (Composer) obj, updateChangedFlags4);
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((ContextMenuScope) this.first).Content$foundation((ContextMenuColors) this.second, (Composer) obj, updateChangedFlags5);
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((FieldDecorator) this.first).Decoration((Function2) this.second, (Composer) obj, updateChangedFlags6);
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((LabeledFieldDecorator) this.first).Decoration((Function2) this.second, (Composer) obj, updateChangedFlags7);
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((OutlinedFieldDecorator) this.first).Decoration((Function2) this.second, (Composer) obj, updateChangedFlags8);
                return Unit.INSTANCE;
            // Catches kind 9 and every other value, negatives included, so an unexpected kind
            // casts first to FilledFieldDecorator.
            default:
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((FilledFieldDecorator) this.first).Decoration((Function2) this.second, (Composer) obj, updateChangedFlags9);
                return Unit.INSTANCE;
        }
    }
}
