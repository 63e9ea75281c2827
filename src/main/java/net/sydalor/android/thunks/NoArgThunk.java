/*
 * Packs many unrelated no-argument calls and constant reads into one Kotlin Function0 class. The
 * kind given to the constructor fixes which branch invoke runs, so each instance always produces
 * the same kind of result. Results range from Braze configuration and support values to Compose
 * locals, a coroutine dispatcher and Unit.
 */
package net.sydalor.android.thunks;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.modifier.ProvidableModifierLocal;
import androidx.compose.ui.text.SpanStyleKt;

import com.braze.communication.dust.h;
import com.braze.communication.dust.i;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.support.r;
import com.braze.support.w;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import kotlinx.coroutines.Dispatchers;

/**
 * Deferred no-argument call or default value, selected by kind.
 */
public final class NoArgThunk implements Function0<Object> {
    /**
     * Set once at construction; values 0 to 28 select their own cases and any other value reaches
     * the default.
     */
    public final int kind;
    public NoArgThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return r.a();
            case 1:
                return w.a();
            case 2:
                {
                    // Reading the field makes sure its holder class is initialised.
                    ProvidableModifierLocal modifierLocal = ReceiveContentConfigurationKt.a;
                    return null;
                }
            case 3:
                return CharDirectionality.a();
            case 4:
                return com.braze.communication.dust.d_2.a();
            case 5:
                return h.a();
            case 6:
                return h.d();
            case 7:
                return h.b();
            case 8:
                return h.c();
            case 9:
                return h.e();
            case 10:
                return i.a();
            case 11:
                return Unit.INSTANCE;
            // Returns Kotlin's shared Unit singleton, giving callers a non-null value without
            // making any call.
            case 12:
                {
                    // As in case 2, reading this static field initialises its holder class before
                    // Dispatchers.getIO() supplies the IO coroutine dispatcher.
                    ProvidableCompositionLocal compositionLocal = PlatformSelectionBehaviors_androidKt.a;
                    return Dispatchers.getIO();
                }
            case 13:
                // Unlike the other cases, this one builds a fresh SelectionRegistrarImpl on every
                // invoke, so no two calls share a result.
                return new SelectionRegistrarImpl();
            case 14:
                {
                    // Reading the field initialises SelectionRegistrarKt; then, as in case 2, the
                    // branch returns null.
                    ProvidableCompositionLocal compositionLocal = SelectionRegistrarKt.a;
                    return null;
                }
            case 15:
                // Cases 15 and 16 return static fields directly rather than calling a method.
                return TextSelectionColorsKt.b;
            case 16:
                return SpanStyleKt.d;
            case 17:
                // Cases 17 through 28 and the default route to static methods of
                // BrazeConfig.Builder and BrazeConfigurationProvider, one method per kind.
                return BrazeConfig.Builder.b();
            case 18:
                return BrazeConfig.Builder.c();
            case 19:
                return BrazeConfig.Builder.d();
            case 20:
                return BrazeConfig.Builder.e();
            case 21:
                return BrazeConfigurationProvider.t();
            case 22:
                return BrazeConfigurationProvider.j();
            case 23:
                return BrazeConfigurationProvider.g();
            case 24:
                return BrazeConfigurationProvider.q();
            case 25:
                return BrazeConfigurationProvider.n();
            case 26:
                return BrazeConfigurationProvider.m();
            case 27:
                return BrazeConfigurationProvider.o();
            case 28:
                return BrazeConfigurationProvider.k();
            default:
                return BrazeConfigurationProvider.i();
        }
    }
}
