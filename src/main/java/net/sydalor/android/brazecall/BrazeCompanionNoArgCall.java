/*
 * Stores only a selector and, on invoke(), calls one no-argument helper on Braze.Companion and
 * returns its result, so the work waits until the function is invoked. No other state is kept, so
 * repeated invocations call the same helper each time.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the no-argument Braze companion helper chosen by the selector.
 */
public final class BrazeCompanionNoArgCall implements Function0 {
  /**
   * Chosen once in the constructor. Values 0 through 28 map to their own cases, and anything else
   * reaches the default.
   */
  public final int selector;

  public BrazeCompanionNoArgCall(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0:
        return Braze.Companion.C();
      case 1:
        return Braze.Companion.i();
      case 2:
        return Braze.Companion.r();
      case 3:
        return Braze.Companion.O();
      case 4:
        return Braze.Companion.d();
      case 5:
        return Braze.Companion.n();
      case 6:
        return Braze.Companion.G();
      case 7:
        return Braze.Companion.L();
      case 8:
        return Braze.Companion.M();
      case 9:
        return Braze.Companion.o();
      case 10:
        return Braze.Companion.p();
      case 11:
        return Braze.Companion.f();
      case 12:
        return Braze.Companion.K();
      case 13:
        return Braze.Companion.v();
      case 14:
        return Braze.Companion.t();
      case 15:
        return Braze.Companion.D();
      case 16:
        return Braze.Companion.y();
      case 17:
        return Braze.Companion.z();
      case 18:
        return Braze.Companion.a();
      case 19:
        return Braze.Companion.w();
      case 20:
        return Braze.Companion.x();
      case 21:
        return Braze.Companion.e();
      case 22:
        return Braze.Companion.u();
      case 23:
        return Braze.Companion.E();
      case 24:
        return Braze.Companion.F();
      case 25:
        return Braze.Companion.B();
      case 26:
        return Braze.Companion.m();
      case 27:
        return Braze.Companion.I();
      case 28:
        return Braze.Companion.g();
      
      // Catches any selector not matched above, for example 29, -1 or Integer.MAX_VALUE, so an
      // unmatched selector still calls a helper instead of being rejected.
      default:
        return Braze.Companion.s();
      
    }
  }
}
