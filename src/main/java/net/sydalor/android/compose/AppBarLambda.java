/*
 * Holds the arguments of one app-bar composable call and replays that call when invoked with a
 * Composer and a changed-flags integer. The constructor that takes WindowInsets first sets kind 1,
 * which calls the material TopAppBar. The constructor that takes Modifier first sets kind 0, which
 * calls the material3 BottomAppBar. Both constructors store the same nine values, and invoke only
 * reads fields and returns Unit.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 goes to BottomAppBar, and any other value goes to TopAppBar;
     * the constructors only ever set 0 or 1.
     */
    public final int kind;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final Function3 content;
    /**
     * Changed bits of the captured call; invoke sets bit 0 on them before passing them on, while
     * changedFlags1 is forwarded unchanged.
     */
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * The parameter order follows TopAppBar, with windowInsets first, and marks the instance as
     * kind 1.
     */
    public AppBarLambda(WindowInsets windowInsets, Modifier modifier, long containerColor, long contentColor, float elevation, PaddingValues contentPadding, Function3 content, int changedFlags, int changedFlags1) {
        this.kind = 1;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * The parameter order follows BottomAppBar, with windowInsets after contentPadding, and marks
     * the instance as kind 0.
     */
    public AppBarLambda(Modifier modifier, long containerColor, long contentColor, float elevation, PaddingValues contentPadding, WindowInsets windowInsets, Function3 content, int changedFlags, int changedFlags1) {
        this.kind = 0;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int flags = this.changedFlags;
        // Both branches pass the same fields, each in its target's order: windowInsets is the
        // first argument for TopAppBar and the sixth for BottomAppBar.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float unused = AppBarKt.a;
                // OR-ing 1 sets the lowest changed bit, which Compose reads as a forced call, so
                // the bar runs again instead of being skipped; for example, flags 0b110 become
                // 0b111 before updateChangedFlags.
                AppBarKt.BottomAppBar_1oL4kX8(this.modifier, this.containerColor, this.contentColor, this.elevation, this.contentPadding, this.windowInsets, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changedFlags1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float unused = androidx.compose.material.AppBarKt.a;
                androidx.compose.material.AppBarKt.TopAppBar_afqeVBk(this.windowInsets, this.modifier, this.containerColor, this.contentColor, this.elevation, this.contentPadding, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changedFlags1);
                return Unit.INSTANCE;
            }
        }
    }
}
