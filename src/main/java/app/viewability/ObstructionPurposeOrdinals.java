/*
 * Fills a table once, during class initialisation, that maps each ObstructionPurpose ordinal to a
 * case number from 1 to 4.
 */
package app.viewability;

import com.quadator.connatixplayersdk.external.models.ObstructionPurpose;

// Lookup table from ObstructionPurpose ordinals to switch case numbers.
public abstract class ObstructionPurposeOrdinals {
    public static final int[] $SwitchMap$com$cnx$connatixplayersdk$external$models$ObstructionPurpose;

    static {
        // The table is sized to the enum's constant count at runtime. Each assignment has its own
        // try, so a constant missing at runtime only leaves its own slot at 0.
        int[] ordinals = new int[ObstructionPurpose.values().length];
        try {
            ordinals[ObstructionPurpose.CLOSE_AD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ObstructionPurpose.VIDEO_CONTROLS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ObstructionPurpose.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ObstructionPurpose.NOT_VISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$cnx$connatixplayersdk$external$models$ObstructionPurpose = ordinals;
    }
}
