/*
 * Returns a default or freshly created value on demand, chosen by an int kind fixed at
 * construction. invoke takes no arguments and returns Object, so booleans and Dp values are boxed.
 * Several kinds build a new instance on every call, and kinds 11 and 17 give a different random
 * UUID each time. Kinds 19 to 21 return null, the Braze kinds delegate to static methods of that
 * SDK, and codes above 28 or below 0 all fall to the final branch.
 */
package net.sydalor.android.compose;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Dp;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.ui.actions.UriAction;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ProvidableCompositionLocal rippleLocal = RippleKt.a;
                // Kotlin default-argument constructor: mask 3 has both low bits set, so both
                // parameters take their defaults and the 0L and null passed here are replaced.
                return new RippleConfiguration(0L, null, 3, null);
            case 1:
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.INSTANCE;
                return Boolean.TRUE;
            case 2:
                ProvidableCompositionLocal shapesLocal = ShapesKt.a;
                // Mask 31 is 0b11111, one bit for each of the five shape parameters, so every
                // shape uses its default. A new Shapes object is built on each call.
                return new Shapes(null, null, null, null, null, 31, null);
            case 3:
                ProvidableCompositionLocal shortNavigationBarLocal = ShortNavigationBarKt.a;
                return DefaultShortNavigationBarOverride.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                ProvidableCompositionLocal surfaceLocal = SurfaceKt.a;
                // Boxes zero dp, because Dp is an inline value class and the Object return type
                // needs a wrapper.
                return Dp.box_impl(Dp.constructor_impl(0));
            case 6:
                ProvidableCompositionLocal textLocal = TextKt.a;
                return TypographyTokensKt.getDefaultTextStyle();
            case 7:
                TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                return Boolean.TRUE;
            case 8:
                ProvidableCompositionLocal typographyLocal = TypographyKt.a;
                // Mask 32767 is fifteen set bits, one per text style parameter, so the whole
                // Typography takes its defaults.
                return new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
            case 9:
                float wideRailField = WideNavigationRailKt.a;
                return DefaultWideNavigationRailOverride.INSTANCE;
            case 10:
                float modalWideRailField = WideNavigationRailKt.a;
                return DefaultModalWideNavigationRailOverride.INSTANCE;
            case 11:
                // Each call yields a new random UUID. Kind 17 returns the string form of one
                // instead.
                return UUID.randomUUID();
            case 12:
                return com.braze.events.internal.dispatchmanager.a_2.a();
            case 13:
                return UriAction.m();
            case 14:
                return UriAction.h();
            case 15:
                return UriAction.l();
            case 16:
                return UriAction.b();
            case 17:
                // UUID.toString gives the 36-character hyphenated form.
                return UUID.randomUUID().toString();
            case 18:
                return Unit.INSTANCE;
            case 19:
                LocalActivityResultRegistryOwner localActivityResultRegistryOwner = LocalActivityResultRegistryOwner.INSTANCE;
                // Kinds 19, 20 and 21 return null whatever the state.
                return null;
            case 20:
                LocalFullyDrawnReporterOwner localFullyDrawnReporterOwner = LocalFullyDrawnReporterOwner.INSTANCE;
                return null;
            case 21:
                LocalOnBackPressedDispatcherOwner localOnBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.INSTANCE;
                return null;
            case 22:
                // Kinds 1, 7 and 22 all return the shared Boolean.TRUE instance.
                return Boolean.TRUE;
            case 23:
                return DefaultBrazeImageLoader.c();
            case 24:
                return DefaultBrazeImageLoader.n();
            case 25:
                return DefaultBrazeImageLoader.o();
            case 26:
                return com.braze.images.a_2.b();
            case 27:
                return com.braze.images.c_2.a();
            case 28:
                return com.braze.images.d_2.a();
            default:
                // Catches kind 29 and every code outside 0 to 28.
                return com.braze.images.d_2.b();
        }
    }
}
