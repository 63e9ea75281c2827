/*
 * Holds the precomputed viewing-condition values of the CAM16 color appearance model and builds
 * one shared DEFAULT in the static initializer. DEFAULT is built from ContextHelper's background
 * luminance, white point and XYZ-to-cone matrix. The initializer turns the white into cone
 * responses and derives a clamped adaptation degree and per-channel discount, the luminance
 * adaptation factor and the background-ratio exponents. It then compresses the white to get its
 * achromatic response.
 */
package net.sydalor.android.view;

import net.sydalor.android.cam.CamMathUtils;
import net.sydalor.android.mathutil.MathUtils;

public final class Cam16ViewingConditions {
    public static final Cam16ViewingConditions DEFAULT;
    public final float backgroundRatio;
    public final float achromaticWhite;
    public final float backgroundInduction;
    public final float chromaticInduction;
    public final float surround;
    public final float chromaticSurround;
    public final float[] rgbDiscount;
    public final float luminanceAdaptation;
    public final float luminanceAdaptationRoot;
    public final float lightnessExponent;

    static {
        // adapting luminance in cd/m^2 (200 / pi scaled by the background luminance)
        float adaptingLuminance = (float) (ContextHelper.backgroundY() * 63.66197723675813 / 100.0);
        // The lines below multiply the matrix by the white point, row by row, into coneR, coneG
        // and coneB.
        float[] whitePoint = ContextHelper.whitePoint;
        float whiteX = whitePoint[0];
        float[][] matrix = ContextHelper.xyzToCone;
        float[] row0 = matrix[0];
        float productR = row0[0] * whiteX;
        float whiteY = whitePoint[1];
        float partialR = row0[1] * whiteY + productR;
        float whiteZ = whitePoint[2];
        float coneR = row0[2] * whiteZ + partialR;
        float[] row1 = matrix[1];
        float productG = row1[0] * whiteX;
        float partialG = row1[1] * whiteY + productG;
        float coneG = row1[2] * whiteZ + partialG;
        float[] row2 = matrix[2];
        float productB = whiteX * row2[0];
        float partialB = whiteY * row2[1] + productB;
        float coneB = whiteZ * row2[2] + partialB;
        // The condition compares two constants, so surround is always 0.69.
        float surround = 1.0F >= 0.9 ? 0.69F : 0.655F;
        float degree = MathUtils.adaptationDegree((float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F), 0.2777778F, 1.0F, 1.0F);
        double degreeValue = degree;
        // Clamping the degree to 0..1 keeps each discount between 1 and 100/cone.
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // With degree 1 and coneR 95, discountR is 100/95 ≈ 1.053; with degree 0 it is exactly 1.
        float discountR = 100.0F / coneR * degree + 1.0F - degree;
        float discountG = 100.0F / coneG * degree + 1.0F - degree;
        float discountB = 100.0F / coneB * degree + 1.0F - degree;
        float[] rgbDiscount = {discountR, discountG, discountB};
        // An adapting luminance of 11.7 gives k = 1/59.5 ≈ 0.0168, so k4 is negligible and the
        // cube-root term dominates.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4Complement = 1.0F - k4;
        float luminanceAdaptation = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        // A background Y of 20 over a white Y of 100 gives a ratio of 0.2.
        float backgroundRatio = ContextHelper.backgroundY() / whitePoint[1];
        double backgroundRatioValue = backgroundRatio;
        // A ratio of 0.2 gives sqrt(0.2) + 1.48 ≈ 1.927 here, and 0.725 / 0.2^0.2 ≈ 1.000 for the
        // induction below.
        float lightnessExponent = (float) Math.sqrt(backgroundRatioValue) + 1.48F;
        float induction = 0.725F / (float) Math.pow(backgroundRatioValue, 0.2);
        float[] adapted = {(float) Math.pow(rgbDiscount[0] * luminanceAdaptation * coneR / 100.0, 0.42),
                (float) Math.pow(rgbDiscount[1] * luminanceAdaptation * coneG / 100.0, 0.42), (float) Math.pow(rgbDiscount[2] * luminanceAdaptation * coneB / 100.0, 0.42)};
        float adaptedR = adapted[0];
        float adaptedG = adapted[1];
        float adaptedB = adapted[2];
        // 400x / (x + 27.13) maps 0 to 0, gives 200 at x = 27.13 and approaches 400.
        float[] compressed = {adaptedR * 400.0F / (adaptedR + 27.13F), adaptedG * 400.0F / (adaptedG + 27.13F), 400.0F * adaptedB / (adaptedB + 27.13F)};
        // Red counts twice and green once; blue and the constant 0.05 are passed to
        // achromaticResponse separately.
        float weighted = compressed[0] * 2.0F + compressed[1];
        float achromaticWhite = CamMathUtils.achromaticResponse(compressed[2], 0.05F, weighted, induction);
        // One induction value fills both induction slots, chromaticSurround is 1, and the
        // adaptation root is luminanceAdaptation^0.25.
        DEFAULT = new Cam16ViewingConditions(backgroundRatio, achromaticWhite, induction, induction, surround, 1.0F, rgbDiscount, luminanceAdaptation, (float) Math.pow(luminanceAdaptation, 0.25), lightnessExponent);
    }

    /**
     * rgbDiscount is stored by reference, not copied.
     */
    public Cam16ViewingConditions(float backgroundRatio, float achromaticWhite, float backgroundInduction, float chromaticInduction, float surround, float chromaticSurround, float[] rgbDiscount, float luminanceAdaptation, float luminanceAdaptationRoot, float lightnessExponent) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticWhite = achromaticWhite;
        this.backgroundInduction = backgroundInduction;
        this.chromaticInduction = chromaticInduction;
        this.surround = surround;
        this.chromaticSurround = chromaticSurround;
        this.rgbDiscount = rgbDiscount;
        this.luminanceAdaptation = luminanceAdaptation;
        this.luminanceAdaptationRoot = luminanceAdaptationRoot;
        this.lightnessExponent = lightnessExponent;
    }
}
