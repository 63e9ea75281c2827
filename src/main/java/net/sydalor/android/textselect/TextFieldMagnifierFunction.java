/*
 * Single-argument function bound to a TextFieldMagnifierNodeImpl28, with its mode fixed at
 * construction. Mode 0 returns the value read from the node's w, cast to Offset. Any other mode
 * converts a DpSize into a pixel IntSize and stores it into the node's v, returning Unit.
 */
package net.sydalor.android.textselect;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldMagnifierFunction implements Function1 {
    public final int mode;
    public final TextFieldMagnifierNodeImpl28 node;

    public TextFieldMagnifierFunction(TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28, int mode) {
        this.mode = mode;
        this.node = textFieldMagnifierNodeImpl28;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long intSize;
        final int mode = this.mode;
        TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28 = this.node;
        switch (mode) {
            case 0:
                Density density = (Density) obj;
                // The result comes from w alone, cast to Offset.
                return (Offset) textFieldMagnifierNodeImpl28.w.getValue();
            default:
                final long sizeAnimation = ((DpSize) obj).unbox_impl();
                int stable = TextFieldMagnifierNodeImpl28.$stable;
                // Density is read from the composition at the node, so the pixel size follows the
                // density in effect there when this runs.
                Density localDensity = (Density) CompositionLocalConsumerModifierNodeKt.currentValueOf(textFieldMagnifierNodeImpl28, CompositionLocalsKt.getLocalDensity());
                int widthPx = localDensity.roundToPx_0680j_4(DpSize.getWidth_D9Ej5fM(sizeAnimation));
                int heightPx = localDensity.roundToPx_0680j_4(DpSize.getHeight_D9Ej5fM(sizeAnimation));
                // Width in the upper 32 bits, height in the lower 32 bits
                intSize = IntSize.constructor_impl(((long) widthPx << 32) | ((long) heightPx & 4294967295L));
                textFieldMagnifierNodeImpl28.v.setValue(IntSize.box_impl(intSize));
                return Unit.INSTANCE;
        }
    }
}
