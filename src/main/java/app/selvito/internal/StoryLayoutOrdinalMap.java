/*
 * Builds a table from StoryLayout ordinals to case numbers: PORTRAIT gives 1, LANDSCAPE gives 2,
 * and any other constant gives 0.
 */
package app.selvito.internal;

import com.quadator.connatixplayersdk.external.models.StoryLayout;

/** Maps StoryLayout ordinals to switch case indexes. */
public abstract class StoryLayoutOrdinalMap {
    public static final int[] $SwitchMap$com$cnx$connatixplayersdk$external$models$StoryLayout;

    static {
        int[] ordinals = new int[StoryLayout.values().length];
        // Swallowing NoSuchFieldError leaves a missing constant's slot at 0 instead of failing
        // class initialization.
        try {
            ordinals[StoryLayout.PORTRAIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[StoryLayout.LANDSCAPE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$cnx$connatixplayersdk$external$models$StoryLayout = ordinals;
    }
}
