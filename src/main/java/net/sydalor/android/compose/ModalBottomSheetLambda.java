/*
 * Holds every argument of a ModalBottomSheet call and, when invoked with a Composer, calls
 * ModalBottomSheet again with those arguments before returning Unit. Three flag words are
 * captured, and invoke treats each one differently before passing it on.
 */
package net.sydalor.android.compose;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recompose-scope update block for ModalBottomSheet.
public final class ModalBottomSheetLambda implements Function2 {
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final float sheetMaxWidth;
    public final boolean sheetSwipeEnabled;
    public final Shape shape;
    /**
     * Colors are kept as packed long values and passed unchanged, as are contentColor and
     * scrimColor.
     */
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final long scrimColor;
    public final Function2 dragHandle;
    public final Function2 sheetContent;
    public final ModalBottomSheetProperties properties;
    /**
     * A three-argument lambda, unlike dragHandle and sheetContent, which take two.
     */
    public final Function3 content;
    /**
     * Gets bit 0 set and then goes through updateChangedFlags, so a stored 6 becomes 7 before
     * adjustment.
     */
    public final int changedFlags;
    /**
     * Goes through updateChangedFlags without bit 0 being set.
     */
    public final int changedFlags2;
    /**
     * Passed to ModalBottomSheet as stored, with no updateChangedFlags step.
     */
    public final int flags3;

    public ModalBottomSheetLambda(
        Function0 onDismissRequest,
        Modifier modifier,
        SheetState sheetState,
        float sheetMaxWidth,
        boolean sheetSwipeEnabled,
        Shape shape,
        long containerColor,
        long contentColor,
        float tonalElevation,
        long scrimColor,
        Function2 dragHandle,
        Function2 sheetContent,
        ModalBottomSheetProperties properties,
        Function3 content,
        int changed,
        int changedFlags2,
        int changedFlags3
    ) {
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.sheetMaxWidth = sheetMaxWidth;
        this.sheetSwipeEnabled = sheetSwipeEnabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.scrimColor = scrimColor;
        this.dragHandle = dragHandle;
        this.sheetContent = sheetContent;
        this.properties = properties;
        this.content = content;
        this.changedFlags = changed;
        this.changedFlags2 = changedFlags2;
        this.flags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float ignored = ModalBottomSheetKt.a;
        // Bit 0 goes only on the first word; the second word is adjusted on the next line and the
        // third is left as is.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(
            onDismissRequest,
            modifier,
            sheetState,
            sheetMaxWidth,
            sheetSwipeEnabled,
            shape,
            containerColor,
            contentColor,
            tonalElevation,
            scrimColor,
            dragHandle,
            sheetContent,
            properties,
            content,
            composer,
            flags,
            flags2,
            this.flags3
        );
        return Unit.INSTANCE;
    }
}
