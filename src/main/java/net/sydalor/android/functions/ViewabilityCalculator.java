/*
 * A no-argument task with three modes that share one float and one target object. Mode 0 builds a
 * log line with a page tracker's viewed percentage, mode 1 hands the float and an ImageView to a
 * Braze image helper, and any other mode turns a drawer's current offset into progress between 0
 * and 1. The target is cast per mode, so the mode and the target type must agree.
 */
package net.sydalor.android.functions;

import android.widget.ImageView;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;

import com.braze.support.BrazeImageUtils;
import com.welredor.android.internal.PageTrackerSyntax$DefaultImpls$1;

import kotlin.jvm.functions.Function0;

public final class ViewabilityCalculator implements Function0 {
    public final float fraction;

    public final int mode;

    public final Object target;

    public ViewabilityCalculator(float f, Object obj, int i) {
        this.mode = i;
        this.fraction = f;
        this.target = obj;
    }

    /**
     * Always sets mode 0, so this constructor serves only the page percentage message.
     */
    public ViewabilityCalculator(PageTrackerSyntax$DefaultImpls$1 pageTrackerSyntax$DefaultImpls$1, float f) {
        this.mode = 0;
        this.target = pageTrackerSyntax$DefaultImpls$1;
        this.fraction = f;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                float f = this.fraction;
                PageTrackerSyntax$DefaultImpls$1 pageTrackerSyntax$DefaultImpls$1 = (PageTrackerSyntax$DefaultImpls$1) this.target;
                StringBuilder sb = new StringBuilder();
                sb.append("Page percentage viewed updated (id: ");
                sb.append(pageTrackerSyntax$DefaultImpls$1.b.getS());
                sb.append(") to ");
                // The fraction is scaled to a percent: 0.25 prints as 25.0%.
                sb.append(f * 100);
                sb.append("%");
                return sb.toString();
            case 1:
                return BrazeImageUtils.s(this.fraction, (ImageView) this.target);
            default:
                DrawerState drawerState = (DrawerState) this.target;
                float drawerConstant = DrawerKt.a;
                float f3 = drawerState.requireOffset$material() - this.fraction;
                float f5 = 0.0f;
                // Progress is (offset minus fraction) divided by (0 minus fraction): with fraction
                // -300 and offset -150 this is 150 / 300 = 0.5.
                float f6 = f3 / (0.0f - this.fraction);
                // Clamp the progress to the range [0, 1]
                if (!(f6 < 0.0f)) {
                    f5 = f6;
                }
                return f5 > 1.0f ? 1.0f : f5;
        }
    }
}
