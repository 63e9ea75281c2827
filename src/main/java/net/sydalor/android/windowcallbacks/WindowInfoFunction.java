/*
 * An androidx.window Function whose apply ignores its argument and returns null for any input.
 */
package net.sydalor.android.windowcallbacks;

import androidx.window.extensions.core.util.function.Function;

public final class WindowInfoFunction implements Function {

    @Override // androidx.window.extensions.core.util.function.Function
    public Object apply(Object value) {
        return null;
    }
}
