/*
 * Stores two long values and a selector. On invoke() it passes them, in stored order, either to a
 * static Braze helper for selector 0 or to a helper in the Braze triggers managers package for any
 * other value, and returns the result.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with two long values.
 */
public final class BrazeTimeRangeCall implements Function0 {

    public final int selector; 
    public final long firstValue;

    public final long secondValue;

    public BrazeTimeRangeCall(long firstValue, long secondValue, int flagSelector) {
        this.selector = flagSelector;
        this.firstValue = firstValue;
        this.secondValue = secondValue;

    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return Braze.c0(firstValue, secondValue);
            default: return com.braze.triggers.managers.c_2.a(firstValue, secondValue);
        }
    }
}
