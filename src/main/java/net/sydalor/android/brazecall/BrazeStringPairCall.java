/*
 * Stores a Braze instance, two strings and a selector. On invoke() it passes them as braze, leaky,
 * strings to one of four static Braze helpers and returns that helper's result.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with a Braze instance and two strings.
 */
public final class BrazeStringPairCall implements Function0 {

    public final String leaky;
    public final String strings;

    public final Braze braze; 

    public final int selector; 

    /**
     * Selector 3 has no case of its own, so this constructor always lands in the default branch.
     */
    public BrazeStringPairCall(Braze braze, String leaky, String strings) {
        this.selector = 3;
        this.braze = braze;
        this.leaky = leaky;
        this.strings = strings;
    }

    public BrazeStringPairCall(String leaky, Braze braze, String strings, int flagSelector) {
        this.selector = flagSelector;
        this.leaky = leaky;
        this.braze = braze;
        this.strings = strings;
    }

    /**
     * Only the parameter order sets this constructor apart from the first one. It fixes selector
     * 1, and the strings keep their positions in the final call.
     */
    public BrazeStringPairCall(String leaky, String strings, Braze braze) {
        this.selector = 1;
        this.leaky = leaky;
        this.strings = strings;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
             case 0: return Braze.U1(braze, leaky, strings);
             case 1: return Braze.f1(braze, leaky, strings);
             case 2: return Braze.W1(braze, leaky, strings);
             default: return Braze.j0(braze, leaky, strings);
        }
    }
}
