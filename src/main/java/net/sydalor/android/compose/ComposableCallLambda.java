/*
 * Captures four arguments plus two changed-flag words for one of eight composables and, when
 * invoked with a Composer, calls that composable again with them. Each constructor places its
 * parameters into the four generic slots in its own order, and the matching case in invoke casts
 * the slots back in that same order. A slot's meaning therefore depends on variant alone. The
 * first flag word gets bit 0 set and goes through updateChangedFlags, while the second is passed
 * as stored. Values 0 to 6 pick a case, and any other variant falls to the default, which calls
 * the material (not material3) MaterialTheme.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.Colors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;

import com.torneren.android.app.feature_settings.ui.compose.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose-scope update block for composables taking four captured values and two changed-flag words.
public final class ComposableCallLambda implements Function2 {
    /**
     * Selects the composable: 0 Icon, 1 material3 MaterialTheme, 2 and 3 LazyLayout, 4
     * SettingsItem, 5 ContextMenuPopup, 6 SelectionContainer, and any other value material
     * MaterialTheme.
     */
    public final int variant;
    /**
     * Holds the modifier for variants 0 and 2 to 6; for variant 1 and the default case it holds
     * the content lambda instead.
     */
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * General form: slots are filled in parameter order, so the caller must pass values in the
     * order the chosen case casts them, or the cast in invoke throws ClassCastException.
     */
    public ComposableCallLambda(Object first, Object second, Object third, Object fourth, int changed, int changed1, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changed;
        this.changedFlags2 = changed1;
    }

    /**
     * Fixes variant 4. The description goes to the third slot, the click callback to the first,
     * content to the second and the modifier to the fourth, matching the casts in case 4.
     */
    public ComposableCallLambda(String filtersDescription, Function0 onOpenFilters, Modifier modifier, Function2 content, int changed, int changed1) {
        this.variant = 4;
        this.third = filtersDescription;
        this.first = onOpenFilters;
        this.fourth = modifier;
        this.second = content;
        this.changedFlags = changed;
        this.changedFlags2 = changed1;
    }

    /**
     * Used for variants 2 and 3. measurePolicy is stored untyped because case 2 casts it to
     * Function2 and case 3 to LazyLayoutMeasurePolicy, so the variant passed must match the
     * object's actual type.
     */
    public ComposableCallLambda(Function0 factory, Modifier modifier, LazyLayoutPrefetchState prefetchState, Object measurePolicy, int changed, int changed1, int variant) {
        this.variant = variant;
        this.first = factory;
        this.fourth = modifier;
        this.second = prefetchState;
        this.third = measurePolicy;
        this.changedFlags = changed;
        this.changedFlags2 = changed1;
    }

    /**
     * Fixes variant 6, with the modifier in the fourth slot, the selection in the first, the
     * change callback in the second and content in the third.
     */
    public ComposableCallLambda(Modifier modifier, Selection selection, Function1 onSelectionChange, Function2 content, int changed, int changed1) {
        this.variant = 6;
        this.fourth = modifier;
        this.first = selection;
        this.second = onSelectionChange;
        this.third = content;
        this.changedFlags = changed;
        this.changedFlags2 = changed1;
    }

    /**
     * Fixes variant 5; the item content goes to the third slot and the modifier to the fourth.
     */
    public ComposableCallLambda(PopupPositionProvider positionProvider, Function0 onDismissRequest, Modifier modifier, Function1 itemContent, int changed, int changed1) {
        this.variant = 5;
        this.first = positionProvider;
        this.second = onDismissRequest;
        this.fourth = modifier;
        this.third = itemContent;
        this.changedFlags = changed;
        this.changedFlags2 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changedFlags;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case casts the slots, calls its composable with the composer and both flag words,
        // and returns Unit.
        switch (variant) {
            case 0: {
                Painter painter = (Painter) first;
                ColorProducer tint = (ColorProducer) second;
                String contentDescription = (String) third;
                Modifier modifier = (Modifier) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Modifier ignored = IconKt.a;
                // Bit 0 is set before updateChangedFlags, so a stored word of 0 becomes 1 and a
                // stored 6 becomes 7; every case below follows the same step.
                IconKt.Icon(painter, tint, contentDescription, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 1: {
                ColorScheme colors = (ColorScheme) first;
                Shapes shapes = (Shapes) second;
                Typography typography = (Typography) third;
                Function2 content = (Function2) fourth;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ProvidableCompositionLocal ignored = MaterialThemeKt.a;
                MaterialThemeKt.MaterialTheme(colors, shapes, typography, content, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 factory = (Function0) first;
                Modifier modifier3 = (Modifier) fourth;
                LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) second;
                // Here the third slot is an item-content factory lambda, so this LazyLayout
                // overload differs from the one in case 3.
                Function2 itemContentFactory = (Function2) third;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LazyLayoutKt.LazyLayout(factory, modifier3, prefetchState, itemContentFactory, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 factory2 = (Function0) first;
                Modifier modifier4 = (Modifier) fourth;
                LazyLayoutPrefetchState prefetchState2 = (LazyLayoutPrefetchState) second;
                LazyLayoutMeasurePolicy measurePolicy = (LazyLayoutMeasurePolicy) third;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LazyLayoutKt.LazyLayout(factory2, modifier4, prefetchState2, measurePolicy, composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 4: {
                // The slot order here follows the variant-4 constructor, not the general one:
                // description in the third slot, callback in the first.
                String filtersDescription = (String) third;
                Function0 onOpenFilters = (Function0) first;
                Modifier modifier5 = (Modifier) fourth;
                Function2 content2 = (Function2) second;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SettingsScreenKt.SettingsItem(filtersDescription, onOpenFilters, modifier5, content2, composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 5: {
                PopupPositionProvider positionProvider = (PopupPositionProvider) first;
                Function0 onDismissRequest = (Function0) second;
                Modifier modifier6 = (Modifier) fourth;
                Function1 itemContent = (Function1) third;
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PopupProperties ignored = ContextMenuUiKt.a;
                ContextMenuUiKt.ContextMenuPopup(positionProvider, onDismissRequest, modifier6, itemContent, composer6, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier modifier7 = (Modifier) fourth;
                Selection selection = (Selection) first;
                Function1 onSelectionChange = (Function1) second;
                Function2 content3 = (Function2) third;
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SelectionContainerKt.SelectionContainer(modifier7, selection, onSelectionChange, content3, composer7, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            // Reached for 7 and for every value outside 0 to 6. Typography comes from the second
            // slot and shapes from the third, the reverse of case 1, where shapes precede
            // typography.
            default: {
                Colors lightColors = (Colors) first;
                androidx.compose.material.Typography typography2 = (androidx.compose.material.Typography) second;
                androidx.compose.material.Shapes shapes2 = (androidx.compose.material.Shapes) third;
                Function2 content4 = (Function2) fourth;
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                androidx.compose.material.MaterialThemeKt.MaterialTheme(lightColors, typography2, shapes2, content4, composer8, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
