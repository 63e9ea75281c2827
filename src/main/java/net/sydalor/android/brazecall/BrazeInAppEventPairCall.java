package net.sydalor.android.brazecall;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with a Braze instance and an in-app message event.
 */
public final class BrazeInAppEventPairCall implements Function0 {

   public final InAppMessageEvent string;
   public final Braze braze;
   public final int selector; 

   public BrazeInAppEventPairCall(Braze braze, InAppMessageEvent android2, int selector) {
        this.selector = selector;
        this.braze = braze;
        this.string = android2;
   }

   /**
    * Selector 0 calls Q2; every other selector calls B0 with the same pair of arguments.
    */
   @Override
   public final Object invoke() {
      switch (selector) {
         case 0 : return Braze.Q2(braze, string);
         default : return Braze.B0(braze, string);
      }
   }
}
