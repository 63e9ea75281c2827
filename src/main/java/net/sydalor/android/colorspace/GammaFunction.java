/*
 * Adapts one exponent into a Compose DoubleFunction, so a single class serves both halves of a
 * plain power-law curve. The kind fixed at construction picks the half for the object's whole
 * life.
 */
package net.sydalor.android.colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class GammaFunction implements DoubleFunction {
    public final int kind;
    public final double gamma;

    public GammaFunction(double d, int i) {
        this.kind = i;
        this.gamma = d;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        int i = this.kind;
        double d2 = this.gamma;
        // kind 0 applies the inverse gamma, any other kind the gamma; negative input is treated as zero
        switch (i) {
            case 0:
                Rgb.Companion companion = Rgb.Companion_3;
                if (d < 0.0d) {
                    d = 0.0d;
                }
                // With gamma 2.2, input 0.5 gives 0.5^(1/2.2) ≈ 0.730.
                return Math.pow(d, 1.0d / d2);
            default:
                Rgb.Companion companion2 = Rgb.Companion_3;
                if (d < 0.0d) {
                    d = 0.0d;
                }
                // With gamma 2.2 the same 0.5 gives about 0.218, so for non-negative input each
                // kind undoes the other.
                return Math.pow(d, d2);
        }
    }
}
