package net.sydalor.android.ripple;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.compose.material.ripple.UnprojectedRipple$Companion;
import androidx.compose.ui.graphics.Color;

/**
 * Custom [android.graphics.drawable.RippleDrawable] for [UnprojectedRipple].
 *
 * @param bounded whether ripples are bounded
 */
public final class UnprojectedRippleDrawable extends RippleDrawable {

    /**
     * [getDirtyBounds] consults [isProjected], so projection is reported only for the
     * duration of that call, and only for unbounded ripples.
     */
    public boolean projecting;
    public final boolean bounded;

    public Integer alpha;
    public Color color;

    static {
        new UnprojectedRipple$Companion(null);
    }

    public UnprojectedRippleDrawable(boolean bounded) {
        // A bounded ripple gets a white mask so it is clipped to its bounds, while an unbounded
        // one gets no mask and can draw outside them.
        super(
                ColorStateList.valueOf(-16777216),
                null,
                bounded ? new ColorDrawable(-1) : null
        );
        this.bounded = bounded;
    }

    @Override
    public Rect getDirtyBounds() {
        // Projection is only ever reported for unbounded ripples, and the flag is cleared straight
        // after, so isProjected returns false outside this call.
        if (!bounded) {
            projecting = true;
        }
        Rect result = super.getDirtyBounds();
        projecting = false;
        return result;
    }

    @Override
    public boolean isProjected() {
        return projecting;
    }

}
