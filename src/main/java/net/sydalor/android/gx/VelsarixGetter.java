package net.sydalor.android.gx;

import com.velsarix.android.I;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value from the target lazily; variant 0 uses b, any other variant uses a.
 */
public final class VelsarixGetter implements Function0 {
    public final int variant;
    public final I target;

    public VelsarixGetter(I target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return I.b(this.target);
            default:
                return I.a(this.target);
        }
    }
}
