/*
 * Acts as a deferred dispatcher: the constructor records a selector, and invoke() calls the
 * matching no-argument static Braze helper and returns its result.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the no-argument Braze helper chosen by the selector.
 */
public final class BrazeNoArgCallTwo implements Function0 {
   public final int selector;
  
   /**
    * The some argument is kept unchanged as the selector, with no bounds check.
    */
   public BrazeNoArgCallTwo(int some) {
      this.selector = some;
   }

  @Override
  public final Object invoke() {
    switch (selector) {
      case 0: return Braze.q1();
      case 1: return Braze.f2();
      case 2: return Braze.T1();
      case 3: return Braze.x2();
      case 4: return Braze.A();
      case 5: return Braze.o2();
      case 6: return Braze.f0();
      case 7: return Braze.J1();
      case 8: return Braze.z();
      case 9: return Braze.a0();
      case 10: return Braze.G0();
      case 11: return Braze.p0();
      case 12: return Braze.Z1();
      case 13: return Braze.B();
      case 14: return Braze.A0();
      case 15: return Braze.K0();
      case 16: return Braze.x();
      case 17: return Braze.O2();
      case 18: return Braze.y1();
      case 19: return Braze.U0();

      case 20: return Braze.k1();
      case 21: return Braze.S1();
      case 22: return Braze.j1();
      case 23: return Braze.Q0();
      case 24: return Braze.o();
      case 25: return Braze.k0();
      case 26: return Braze.u();
      case 27: return Braze.N();
      case 28: return Braze.F();
      // Any selector other than 0 to 28, for example 30 or -1, runs this helper, so every int
      // selector maps to some call.
      default: return Braze.h1();
    }
   }
}
