/*
 * Wraps a TransferParameters set as a Compose DoubleFunction whose kind, fixed at construction,
 * picks one of eight curves evaluated through Compose's ColorSpaces and ColorSpaceKt helpers. Each
 * forward kind 0 to 3 has its counterpart four higher, so kind k and kind k + 4 built from the
 * same parameters form a pair. invoke does no clamping of its own and reads the parameters on
 * every call.
 */
package net.sydalor.android.colorspace;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferParametersFunction implements DoubleFunction {
    public final int kind;
    public final TransferParameters parameters;

    /**
     * The kind is not range-checked: anything outside 0 to 6, negatives included, takes the
     * default branch.
     */
    public TransferParametersFunction(TransferParameters transferParameters, int i) {
        this.kind = i;
        this.parameters = transferParameters;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // kinds 0-3 are electro-optical transfers, the rest their opto-electronic inverses
        switch (this.kind) {
            case 0:
                TransferParameters transferParameters = this.parameters;
                // The HLG and ST 2048 curves hand the whole parameter object to Compose's helpers.
                return ColorSpaces.INSTANCE.transferHlgEotf$ui_graphics(transferParameters, d);
            case 1:
                TransferParameters transferParameters2 = this.parameters;
                return ColorSpaces.INSTANCE.transferSt2048Eotf$ui_graphics(transferParameters2, d);
            case 2:
                TransferParameters transferParameters3 = this.parameters;
                // Only a, b, c, d and gamma are passed, so any e and f in the parameters are
                // ignored; kind 3 is the form that uses them.
                return ColorSpaceKt.response(d, transferParameters3.getA(), transferParameters3.getB(), transferParameters3.getC(), transferParameters3.getD(), transferParameters3.getGamma());
            case 3:
                TransferParameters transferParameters4 = this.parameters;
                return ColorSpaceKt.response(d, transferParameters4.getA(), transferParameters4.getB(), transferParameters4.getC(), transferParameters4.getD(), transferParameters4.getE(), transferParameters4.getF(), transferParameters4.getGamma());
            case 4:
                TransferParameters transferParameters5 = this.parameters;
                return ColorSpaces.INSTANCE.transferHlgOetf$ui_graphics(transferParameters5, d);
            case 5:
                TransferParameters transferParameters6 = this.parameters;
                return ColorSpaces.INSTANCE.transferSt2048Oetf$ui_graphics(transferParameters6, d);
            case 6:
                TransferParameters transferParameters7 = this.parameters;
                // Uses the same five values as kind 2 and likewise leaves e and f out.
                return ColorSpaceKt.rcpResponse(d, transferParameters7.getA(), transferParameters7.getB(), transferParameters7.getC(), transferParameters7.getD(), transferParameters7.getGamma());
            // Kind 7 and every unlisted value land here, applying the seven-value inverse that
            // matches kind 3.
            default:
                TransferParameters transferParameters8 = this.parameters;
                return ColorSpaceKt.rcpResponse(d, transferParameters8.getA(), transferParameters8.getB(), transferParameters8.getC(), transferParameters8.getD(), transferParameters8.getE(), transferParameters8.getF(), transferParameters8.getGamma());
        }
    }
}
