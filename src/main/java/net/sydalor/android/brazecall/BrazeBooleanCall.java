package net.sydalor.android.brazecall;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with a Braze instance and a boolean.
 */
public final class BrazeBooleanCall implements Function0 {
   public final int selector;
   public final Braze braze;

   public final boolean flag;

   public BrazeBooleanCall(Braze braze, boolean flag, int flagSelector) {
      this.selector = flagSelector;
      this.braze = braze;
      this.flag = flag;
   }

   /**
    * Selector 0 calls c1; any other value calls r1 with the same flag.
    */
   @Override
   public Object invoke() {
      switch (selector) {
            case 0: return Braze.c1(braze, flag);
            default: return Braze.r1(braze, flag);
      }
   }
}
