package net.sydalor.android.brazecall;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with an in-app message event.
 */
public final class BrazeInAppEventCall implements Function0 {
  public final InAppMessageEvent value;
  public final int selector;


   public BrazeInAppEventCall(InAppMessageEvent event, int flagSelector) {
      this.selector = flagSelector;
      this.value = event;
   }

   /**
    * Selector 0 calls I0; any other value calls B2.
    */
   @Override
   public final Object invoke() {
      switch (selector){
         case 0: return Braze.I0(value);
         default: return Braze.B2(value);
      }
   }
}
