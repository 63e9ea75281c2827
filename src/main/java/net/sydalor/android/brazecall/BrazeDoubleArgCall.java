/*
 * Keeps two doubles and a selector. On invoke() it forwards both values, in stored order, to a
 * Braze helper for selector 0 or 1, or to a BrazeUser helper for any other selector, and returns
 * that helper's result.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with two double values.
 */
public final class BrazeDoubleArgCall implements Function0 {
   public final int selector;
   public final double value;
   public final double value2;

    public BrazeDoubleArgCall(double value, double value2, int flagSelector) {
      this.value = value;
      this.value2 = value2;
      this.selector = flagSelector;
    }

   @Override
   public final Object invoke() {
    switch (selector){
        case 0: return Braze.V1(value, value2);
        case 1: return Braze.z1(value, value2);
        default : return BrazeUser.j(value, value2);
      }
   }
}
