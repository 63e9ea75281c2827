/*
 * Captures a string and a long and builds a result from them on invoke. Kind 0 passes both to
 * t0.b, kind 1 creates a new Compose TextFieldState from them on every call, and every other kind
 * calls BrazeUser.f0.
 */
package net.sydalor.android.brazesuppliers;

import androidx.compose.foundation.text.input.TextFieldState;

import com.braze.BrazeUser;
import com.braze.managers.t0;

import kotlin.jvm.functions.Function0;

public final class StringLongSupplier implements Function0<Object> {
    public final int kind;
    public final long value;
    public final String text;

    public StringLongSupplier(String str, long value, int i) {
        this.kind = i;
        this.text = str;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String str = this.text;
        long value = this.value;
        switch (this.kind) {
            case 0:
                return t0.b(str, value);
            case 1:
                return new TextFieldState(str, value, null);
            default:
                // The arguments go in reversed here, with the long value first and the string
                // second.
                return BrazeUser.f0(value, str);
        }
    }
}
