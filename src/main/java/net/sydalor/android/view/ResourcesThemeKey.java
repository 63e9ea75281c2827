/*
 * Pairs a Resources with an optional Theme as a value key, so keys built from equal Resources and
 * equal themes compare and hash equal.
 */
package net.sydalor.android.view;

import android.content.res.Resources;

import androidx.core.util.ObjectsCompat;

public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match keeps equality symmetric; resources must be non-null, while theme
        // may be null on either side.
        if (obj != null && ResourcesThemeKey.class == obj.getClass()) {
            ResourcesThemeKey resourcesThemeKey = (ResourcesThemeKey) obj;
            return this.resources.equals(resourcesThemeKey.resources) && ObjectsCompat.equals(this.theme, resourcesThemeKey.theme);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes both fields, a null theme included, matching what equals compares.
        return ObjectsCompat.hash(this.resources, this.theme);
    }
}
