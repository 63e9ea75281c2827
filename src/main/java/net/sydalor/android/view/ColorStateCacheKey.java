/*
 * Bundles a ColorStateList, the Configuration it goes with and a theme's hash into one value. A
 * null theme is recorded as hash 0, and only the hash is kept, not the theme itself.
 */
package net.sydalor.android.view;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ColorStateCacheKey {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    public final int themeHash;

    public ColorStateCacheKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
