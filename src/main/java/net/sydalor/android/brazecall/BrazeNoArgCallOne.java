/*
 * Defers one of thirty no-argument static Braze helpers until invoke() is called. The helper is
 * chosen by the selector captured in the constructor, and its result is returned.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the no-argument Braze helper chosen by the selector.
 */
public final class BrazeNoArgCallOne implements Function0 {
   public final int selector;

   /**
    * The number argument is stored as it is, with no range check, so out-of-range values are
    * handled only by the default case.
    */
   public BrazeNoArgCallOne(int number) {
      this.selector = number;
   }

   @Override
   public final Object invoke() {
      switch (selector) {
         case 0: return Braze.d1();
         case 1: return Braze.i();
         case 2: return Braze.R2();
         case 3: return Braze.L2();
         case 4: return Braze.P2();
         case 5: return Braze.R1();
         case 6: return Braze.R();
         case 7: return Braze.i1();
         case 8: return Braze.G1();

         case 9: return Braze.b1();
         case 10: return Braze.G2();
         case 11: return Braze.z0();
         case 12: return Braze.l2();
         case 13: return Braze.D2();
         case 14: return Braze.J0();
         case 15: return Braze.B1();
         case 16: return Braze.W2();
         case 17: return Braze.f();

         case 18: return Braze.l1();
         case 19: return Braze.I();
         case 20: return Braze.d0();
         case 21: return Braze.W();
         case 22: return Braze.G();
         case 23: return Braze.U2();
         case 24: return Braze.T0();
         case 25: return Braze.p();
         case 26: return Braze.l0();
         case 27: return Braze.D();
         case 28: return Braze.t2();

         // Covers selector 29 and above as well as negatives, so a selector of 100 runs the same
         // helper as 29.
         default:   return Braze.H();
      }
   }
}
