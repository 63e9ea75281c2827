/*
 * Holds a BrazeActivityLifecycleCallbackListener and a selector. invoke() passes the listener to
 * one of two static helpers on that same class, the first for selector 0 and the second for every
 * other value, and returns the helper's result.
 */
package net.sydalor.android.brazecall;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the lifecycle listener helper chosen by the selector.
 */
public final class  BrazeListenerCall implements Function0 {

    public final int selector;
    public final BrazeActivityLifecycleCallbackListener brazeAct;

    public BrazeListenerCall(BrazeActivityLifecycleCallbackListener brazeAct, int flagSelector){
        this.selector = flagSelector;
        this.brazeAct = brazeAct;
    }

    @Override
    public final Object invoke() {
        switch (selector){
            case 0: return BrazeActivityLifecycleCallbackListener.j(brazeAct);
            default: return BrazeActivityLifecycleCallbackListener.h(brazeAct);

        }
    }
}
