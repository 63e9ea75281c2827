/*
 * Bundles the arguments of a composable call into one Function2, so Compose can later re-run that
 * call with a new Composer and an Integer. invoke switches on kind, casts the three stored Object
 * slots to the types that branch's composable expects, and passes them on with the two stored int
 * words. Each constructor differs only in which parameter lands in which slot; two of them fix the
 * kind (4 and 8), and the rest take it from the caller. Every branch returns Unit.INSTANCE, and
 * any kind outside 0 to 13 runs the exposed dropdown popup branch.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import com.torneren.android.app.feature_settings.ui.compose.FeatureUrlDialogKt;
import com.torneren.android.app.feature_settings.ui.compose.SettingsScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The three Object slots carry different types for each kind. A constructor's slot order must
 * therefore match the casts in the branch its kind selects, or invoke throws ClassCastException.
 */
public final class ComposeSlotLambda implements Function2 {
    public final Object callbackArg;
    public final Object contentArg;
    public final Object extraArg;
    /**
     * For kinds 0, 4 and 5 this is a plain positional argument passed as is. For every other kind
     * it is the restart word, which gets bit 0 set before the call.
     */
    public final int changedFlags;
    /**
     * For kinds 0, 4 and 5 this is the word that gets bit 0 set. For every other kind it is passed
     * unchanged as the final argument.
     */
    public final int changedFlags2;
    /**
     * Fixed at construction and read once per invoke to pick the branch.
     */
    public final int kind;

    /**
     * Stores every slot as given, so the caller chooses both the kind and which object sits in
     * which slot.
     */
    public ComposeSlotLambda(int changedFlags, Object contentArg, int changedFlags2, Object callbackArg, int kind, Object extraArg) {
        this.kind = kind;
        this.contentArg = contentArg;
        this.changedFlags = changedFlags;
        this.callbackArg = callbackArg;
        this.extraArg = extraArg;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Fixes kind 4. The item provider goes into contentArg, where the kind 4 branch casts it back;
     * callbackArg and extraArg reach the factory call without any cast.
     */
    public ComposeSlotLambda(LazyLayoutItemProvider lazyLayoutItemProvider, Object callbackArg, int changedFlags, Object extraArg, int changedFlags2) {
        this.kind = 4;
        this.contentArg = lazyLayoutItemProvider;
        this.callbackArg = callbackArg;
        this.changedFlags = changedFlags;
        this.extraArg = extraArg;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Puts the Modifier in contentArg, the slot that kinds 0, 1, 2, 3, 6, 10, 11, 12 and 13 cast
     * to Modifier.
     */
    public ComposeSlotLambda(Object callbackArg, Modifier modifier, Object extraArg, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.callbackArg = callbackArg;
        this.contentArg = modifier;
        this.extraArg = extraArg;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Puts the Function in extraArg, the slot that kinds such as 1, 2, 5, 10 and 13 cast to a
     * Function2 or Function3 body.
     */
    public ComposeSlotLambda(Object contentArg, Object callbackArg, Function function, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.contentArg = contentArg;
        this.callbackArg = callbackArg;
        this.extraArg = function;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Puts the Function1 in callbackArg, the slot that kinds 0, 6, 7 and 11 cast to Function1.
     */
    public ComposeSlotLambda(Object contentArg, Object extraArg, Function1 callbackArg, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.contentArg = contentArg;
        this.extraArg = extraArg;
        this.callbackArg = callbackArg;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Fixes kind 8. The label goes into callbackArg and the click handler into extraArg, the slots
     * the kind 8 branch reads them from.
     */
    public ComposeSlotLambda(String str, Function0 function0, Modifier modifier, int changedFlags, int changedFlags2) {
        this.kind = 8;
        this.callbackArg = str;
        this.extraArg = function0;
        this.contentArg = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int changedFlags2 = this.changedFlags2;
        int changedFlags = this.changedFlags;
        Object extraArg = this.extraArg;
        Object callbackArg = this.callbackArg;
        Object contentArg = this.contentArg;
        switch (kind) {
            case 0:
                Modifier modifier = (Modifier) contentArg;
                Function1 function1 = (Function1) callbackArg;
                DatePickerColors datePickerColors = (DatePickerColors) extraArg;
                ((Integer) p2).intValue();
                float datePickerField = DatePickerKt.a;
                // ORing 1 sets bit 0, which Compose reads as a forced restart, and
                // updateChangedFlags normalises the word before it is passed on. For example, a
                // changedFlags2 of 0x10 is sent as updateChangedFlags(0x11).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1);
                // Here changedFlags is an ordinary argument between the modifier and the callback,
                // not a restart word, so it goes in unaltered.
                DatePickerKt.DisplayModeToggleButton_iUJLfQg(modifier, this.changedFlags, function1, datePickerColors, (Composer) p1, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Function2 function2 = (Function2) callbackArg;
                Modifier drawerModifier = (Modifier) contentArg;
                Function2 drawerBody = (Function2) extraArg;
                ((Integer) p2).intValue();
                float drawerField = NavigationDrawerKt.a;
                // From kind 1 on, the roles swap: changedFlags gets bit 0, and changedFlags2 is
                // passed untouched as the last argument.
                NavigationDrawerKt.PermanentNavigationDrawer(function2, drawerModifier, drawerBody, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            case 2:
                SnackbarHostState snackbarHostState = (SnackbarHostState) callbackArg;
                Modifier snackbarModifier = (Modifier) contentArg;
                Function3 function3 = (Function3) extraArg;
                ((Integer) p2).intValue();
                // This is the material3 SnackbarHost, so callbackArg must hold a material3
                // SnackbarHostState.
                SnackbarHostKt.SnackbarHost(snackbarHostState, snackbarModifier, function3, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            case 3:
                TimePickerState timePickerState = (TimePickerState) callbackArg;
                Modifier timeInputModifier = (Modifier) contentArg;
                TimePickerColors timePickerColors = (TimePickerColors) extraArg;
                ((Integer) p2).intValue();
                float timePickerField = TimePickerKt.a;
                TimePickerKt.TimeInput(timePickerState, timeInputModifier, timePickerColors, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            case 4:
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) contentArg;
                ((Integer) p2).intValue();
                // callbackArg and extraArg are handed over as plain Objects, so this branch puts
                // no type demand on them, and changedFlags is again positional.
                LazyLayoutItemContentFactoryKt.a(lazyLayoutItemProvider, this.callbackArg, this.changedFlags, this.extraArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1));
                return Unit.INSTANCE;
            case 5:
                LazyLayoutPinnedItemList lazyLayoutPinnedItemList = (LazyLayoutPinnedItemList) callbackArg;
                Function2 pinnableContent = (Function2) extraArg;
                ((Integer) p2).intValue();
                // contentArg goes in uncast as the first argument. As in kinds 0 and 4,
                // changedFlags2 is the word that carries the restart bit.
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(this.contentArg, this.changedFlags, lazyLayoutPinnedItemList, pinnableContent, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1));
                return Unit.INSTANCE;
            case 6:
                Modifier toolbarModifier = (Modifier) contentArg;
                Function1 toolbarCallback = (Function1) callbackArg;
                Function2 toolbarContent = (Function2) extraArg;
                ((Integer) p2).intValue();
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(toolbarModifier, toolbarCallback, toolbarContent, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            case 7:
                // Kind 7 reads its String from contentArg, unlike kind 8, which reads its label
                // from callbackArg.
                String str = (String) contentArg;
                Function0 function0 = (Function0) extraArg;
                Function1 urlCallback = (Function1) callbackArg;
                ((Integer) p2).intValue();
                FeatureUrlDialogKt.FeatureUrlDialog(str, function0, urlCallback, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            case 8:
                // Matches the kind 8 constructor, which stored the label in callbackArg and the
                // modifier in contentArg.
                String label = (String) callbackArg;
                Function0 onClick = (Function0) extraArg;
                Modifier buttonModifier = (Modifier) contentArg;
                ((Integer) p2).intValue();
                SettingsScreenKt.SettingsButton(label, onClick, buttonModifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            case 9:
                Lifecycle.Event event = (Lifecycle.Event) contentArg;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) callbackArg;
                Function0 onEvent = (Function0) extraArg;
                ((Integer) p2).intValue();
                // The event must sit in contentArg and the owner in callbackArg. If they are
                // swapped at construction, these casts fail.
                LifecycleEffectKt.LifecycleEventEffect(event, lifecycleOwner, onEvent, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            case 10:
                ContextMenuColors contextMenuColors = (ContextMenuColors) callbackArg;
                Modifier columnModifier = (Modifier) contentArg;
                Function3 columnContent = (Function3) extraArg;
                ((Integer) p2).intValue();
                PopupProperties popupProperties = ContextMenuUiKt.a;
                ContextMenuUiKt.ContextMenuColumn(contextMenuColors, columnModifier, columnContent, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            case 11:
                Modifier builderModifier = (Modifier) contentArg;
                ContextMenuColors builderColors = (ContextMenuColors) extraArg;
                Function1 builderContent = (Function1) callbackArg;
                ((Integer) p2).intValue();
                PopupProperties builderPopupProperties = ContextMenuUiKt.a;
                // Kinds 10 and 11 both call context menu composables but read their colors from
                // different slots: callbackArg for 10 and extraArg for 11.
                ContextMenuUiKt.ContextMenuColumnBuilder(builderModifier, builderColors, builderContent, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            case 12:
                List list = (List) callbackArg;
                Modifier listItemModifier = (Modifier) contentArg;
                Function2 listItemContent = (Function2) extraArg;
                ((Integer) p2).intValue();
                ListItemKt.a(list, listItemModifier, listItemContent, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            case 13:
                // Same layout as kind 2, but it uses the material SnackbarHostState and
                // SnackbarHost rather than the material3 ones. A state of the other library fails
                // this cast.
                androidx.compose.material.SnackbarHostState materialSnackbarHostState = (androidx.compose.material.SnackbarHostState) callbackArg;
                Modifier materialSnackbarModifier = (Modifier) contentArg;
                Function3 materialSnackbar = (Function3) extraArg;
                ((Integer) p2).intValue();
                androidx.compose.material.SnackbarHostKt.SnackbarHost(materialSnackbarHostState, materialSnackbarModifier, materialSnackbar, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            default:
                // Reached for kind 14 and for every code outside 0 to 13, negatives included, so
                // contentArg must then hold the dismiss callback.
                Function0 onDismissRequest = (Function0) contentArg;
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) callbackArg;
                Function2 popupContent = (Function2) extraArg;
                ((Integer) p2).intValue();
                ProvidableCompositionLocal providableCompositionLocal = ExposedDropdownMenuPopup_androidKt.a;
                ExposedDropdownMenuPopup_androidKt.ExposedDropdownMenuPopup(onDismissRequest, popupPositionProvider, popupContent, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
