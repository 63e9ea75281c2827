/*
 * Exposes one of two functions of a Compose Rgb as a DoubleFunction, bounding values by rgb.e and
 * rgb.f on the output side or the input side depending on the kind.
 */
package net.sydalor.android.colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;
    public final Rgb rgb;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.kind = i;
        this.rgb = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // kind 0 clamps the decoded value, any other kind clamps the input before encoding
        switch (this.kind) {
            case 0:
                Rgb rgb = this.rgb;
                // coerceIn treats rgb.e as the lower bound and rgb.f as the upper bound, so with 0
                // and 1 a result of 1.2 becomes 1.
                return RangesKt.coerceIn(rgb.k.invoke(d), rgb.e, rgb.f);
            default:
                Rgb rgb2 = this.rgb;
                // The result of rgb.n is returned unclamped.
                return rgb2.n.invoke(RangesKt.coerceIn(d, rgb2.e, rgb2.f));
        }
    }
}
