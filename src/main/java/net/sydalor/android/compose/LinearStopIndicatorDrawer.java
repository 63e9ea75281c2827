/*
 * Draws the stop indicator into the DrawScope it is handed. It uses ProgressIndicatorDefaults'
 * linear track stop-indicator size together with the captured color and stroke cap, then returns
 * Unit.
 */
package net.sydalor.android.compose;

import androidx.compose.material3.ProgressIndicatorDefaults;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Draws the stop indicator of a linear progress track.
public final class LinearStopIndicatorDrawer implements Function1 {
    /**
     * Packed Compose color value, passed to drawStopIndicator unchanged.
     */
    public final long color;
    /**
     * Stroke cap kept as an int and passed on unchanged.
     */
    public final int strokeCap;

    public LinearStopIndicatorDrawer(long color, int strokeCap) {
        this.color = color;
        this.strokeCap = strokeCap;
    }

    @Override
    public final Object invoke(Object drawScopeArg) {
        DrawScope drawScope = (DrawScope) drawScopeArg;
        float ignored = ProgressIndicatorKt.a;
        ProgressIndicatorDefaults progressIndicatorDefaults = ProgressIndicatorDefaults.INSTANCE;
        progressIndicatorDefaults.drawStopIndicator_EgI2THU(drawScope, progressIndicatorDefaults.getLinearTrackStopIndicatorSize_D9Ej5fM(), this.color, this.strokeCap);
        return Unit.INSTANCE;
    }
}
