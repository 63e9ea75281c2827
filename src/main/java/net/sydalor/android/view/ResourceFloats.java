/*
 * Static pass-through to Resources.getFloat, which throws Resources.NotFoundException for a
 * missing or non-float id.
 */
package net.sydalor.android.view;

import android.content.res.Resources;

public abstract class ResourceFloats {

    public static float getFloatResource(Resources resources, int i) {
        return resources.getFloat(i);
    }
}
