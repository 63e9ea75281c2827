/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a Composer
 * and an Integer. Kind 0 passes icon toggle button arguments to IconButtonKt.d, and kind 1 passes
 * wide navigation rail arguments to WideNavigationRailKt.c. Each constructor fixes its own kind
 * and fills the shared Object fields with its own types, so invoke casts them back to what that
 * constructor stored. Only one flag word is kept, and bit 0 is set on it before either call.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationRailLambda implements Function2 {
    /**
     * These four Object fields change meaning with kind. colorsOrFunction, for example, holds the
     * Function1 callback for kind 0 and the rail colors for kind 1, and the other three names pair
     * their two roles the same way.
     */
    public final Object colorsOrFunction;
    public final Object insetsOrColors;
    public final Object verticalOrStroke;
    public final Object sourceOrContent;
    /**
     * The modifier, both booleans, the shape and content keep one meaning for both kinds.
     */
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Shape shape;
    public final Function2 content;
    public final int changedFlags;
    public final int kind;

    /**
     * Sets kind 1 and stores the rail colors, insets, vertical arrangement and header in the
     * shared Object fields that the default branch reads back.
     */
    public NavigationRailLambda(Modifier modifier, boolean enabled, boolean selected, WideNavigationRailColors colors, Shape shape, Function2 content, WindowInsets windowInsets, Arrangement.Vertical vertical, Function2 header, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.colorsOrFunction = colors;
        this.shape = shape;
        this.content = content;
        this.insetsOrColors = windowInsets;
        this.verticalOrStroke = vertical;
        this.sourceOrContent = header;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 0 and stores the toggle callback, colors, border and interaction source in the
     * shared Object fields that case 0 casts.
     */
    public NavigationRailLambda(boolean enabled, Function1 onCheckedChange, Modifier modifier, boolean selected, Shape shape, IconToggleButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource, Function2 content, int changedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.colorsOrFunction = onCheckedChange;
        this.modifier = modifier;
        this.selected = selected;
        this.shape = shape;
        this.insetsOrColors = colors;
        this.verticalOrStroke = border;
        this.sourceOrContent = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Object sourceOrContent = this.sourceOrContent;
        Object verticalOrStroke = this.verticalOrStroke;
        Object insetsOrColors = this.insetsOrColors;
        Object colorsOrFunction = this.colorsOrFunction;
        switch (kind) {
            case 0:
                boolean buttonEnabled = this.enabled;
                Function1 function1 = (Function1) colorsOrFunction;
                Modifier buttonModifier = this.modifier;
                boolean buttonSelected = this.selected;
                Shape buttonShape = this.shape;
                IconToggleButtonColors iconToggleButtonColors = (IconToggleButtonColors) insetsOrColors;
                BorderStroke borderStroke = (BorderStroke) verticalOrStroke;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) sourceOrContent;
                Function2 buttonContent = this.content;
                ((Integer) p2).intValue();
                // Sets the forced-restart bit 0 on the single stored word, so 0x4 becomes 0x5
                // before updateChangedFlags. Neither call here passes a second flag word.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Arguments follow constructor order, with the Composer and the flag word appended
                // last.
                IconButtonKt.d(buttonEnabled, function1, buttonModifier, buttonSelected, buttonShape, iconToggleButtonColors, borderStroke, mutableInteractionSource, buttonContent, (Composer) p1, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Modifier railModifier = this.modifier;
                boolean railEnabled = this.enabled;
                boolean railSelected = this.selected;
                WideNavigationRailColors wideNavigationRailColors = (WideNavigationRailColors) colorsOrFunction;
                Shape railShape = this.shape;
                Function2 railContent = this.content;
                WindowInsets windowInsets = (WindowInsets) insetsOrColors;
                Arrangement.Vertical vertical = (Arrangement.Vertical) verticalOrStroke;
                // The header travels in sourceOrContent, the same slot kind 0 uses for its
                // interaction source.
                Function2 railHeader = (Function2) sourceOrContent;
                ((Integer) p2).intValue();
                float railField = WideNavigationRailKt.a;
                // Flag handling matches kind 0: bit 0 is set, then the word goes through
                // updateChangedFlags.
                WideNavigationRailKt.c(railModifier, railEnabled, railSelected, wideNavigationRailColors, railShape, railContent, windowInsets, vertical, railHeader, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
