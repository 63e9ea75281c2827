/*
 * Captures the arguments of one NavigationItemKt.e call and re-issues it with the Composer passed
 * to invoke, always returning Unit.INSTANCE.
 */
package net.sydalor.android.compose;

import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationItemContent implements Function2 {
    public final boolean firstFlag;
    public final TextStyle textStyle;
    public final boolean secondFlag;
    public final Function2 content;
    public final NavigationItemColors colors;
    public final int changed;

    public NavigationItemContent(boolean firstFlag, TextStyle textStyle, NavigationItemColors colors, boolean secondFlag, Function2 content, int changed) {
        this.firstFlag = firstFlag;
        this.textStyle = textStyle;
        this.colors = colors;
        this.secondFlag = secondFlag;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float f = NavigationItemKt.a;
        // All stored values go out in constructor order; only the change mask is reworked, with
        // bit 0 set, e.g. changed 8 becomes updateChangedFlags(9).
        NavigationItemKt.e(this.firstFlag, this.textStyle, this.colors, this.secondFlag, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
