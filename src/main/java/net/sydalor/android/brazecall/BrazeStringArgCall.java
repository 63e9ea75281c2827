/*
 * Pairs a Braze instance with a string and defers a call to one of five static Braze helpers,
 * chosen by the selector, until invoke(). Selectors above 3 or below 0 reach the default branch.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with a Braze instance and a string.
 */
public final class BrazeStringArgCall implements Function0 {

   public final String value;
   public final Braze braze;
   public final int selector;

   /**
    * This two-argument form fixes the selector at 2. The three-argument constructor lets the
    * caller choose it.
    */
   public BrazeStringArgCall(Braze braze, String value) {
      this.selector = 2;
      this.value = value;
      this.braze = braze;
   }

   public BrazeStringArgCall(Braze braze, String value, int flagSelector) {
      this.selector = flagSelector;
      this.braze = braze;
      this.value = value;
   }

   @Override
   public Object invoke() {
      switch (selector) {
         case 0: return Braze.v(braze, value);
         case 1: return Braze.F1(braze, value);
         case 2: return Braze.d(braze, value);
         case 3: return Braze.O1(braze, value);
         default: return Braze.e(braze, value);
      }
   }
}
