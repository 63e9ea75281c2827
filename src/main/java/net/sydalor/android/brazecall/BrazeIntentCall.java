package net.sydalor.android.brazecall;

import android.content.Intent;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with an intent and a Braze instance.
 */
public final class BrazeIntentCall implements Function0 {
  

    public final int selector;


    public final Intent android2;
    public final Braze extractorName;

      public BrazeIntentCall(Intent android2, Braze extractorName, int selector){
        this.selector = selector;

        this.android2 = android2;  
        this.extractorName = extractorName;
    }

    /**
     * Selector 0 calls I1 and any other value calls N0, each taking the intent and then the Braze
     * instance.
     */
    @Override
    public final Object invoke() {
        switch (selector){

            case 0: return Braze.I1(android2, extractorName);
            default: return Braze.N0(android2, extractorName);

        }
    }
}
