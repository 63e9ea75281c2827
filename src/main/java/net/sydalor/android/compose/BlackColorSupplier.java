/*
 * Returns Compose's black color boxed as a Color object, since a Function0 result must be an
 * Object; one shared INSTANCE serves every caller.
 */
package net.sydalor.android.compose;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;

// Supplies the boxed black color.
public final class BlackColorSupplier implements Function0 {
    public static final BlackColorSupplier INSTANCE = new BlackColorSupplier();

    @Override
    public final Object invoke() {
        return Color.box_impl(Color.Companion.getBlack_0d7_KjU());
    }
}
