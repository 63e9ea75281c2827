/*
 * Maps a fixed selector to one no-argument helper across four Braze classes and returns that
 * helper's result when invoked. Selectors 0 to 4 use Braze.Companion, 5 to 8 the activity
 * lifecycle callback listener and 10 the boot receiver. Every selector from 11 up, and any
 * unmatched one, uses BrazeUser.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.BrazeBootReceiver;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the no-argument Braze, lifecycle listener, boot receiver or user helper chosen by the selector.
 */
public final class BrazeMixedNoArgCall implements Function0 {
  /**
   * Set once in the constructor and never validated. Unmatched values such as 29 or -1 fall to the
   * default branch.
   */
  public final int selector;

  public BrazeMixedNoArgCall(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke() {
  switch (this.selector) {
    case 0:
    return Braze.Companion.h();
    case 1:
    return Braze.Companion.N();
    case 2:
    return Braze.Companion.k();
    case 3:
    return Braze.Companion.A();
    case 4:
    return Braze.Companion.l();
    case 5:
    return BrazeActivityLifecycleCallbackListener.c();
    case 6:
    return BrazeActivityLifecycleCallbackListener.l();
    case 7:
    return BrazeActivityLifecycleCallbackListener.i();
    case 8:
    return BrazeActivityLifecycleCallbackListener.b();
    case 9:
    return ((BrazeActivityLifecycleCallbackListener.Companion) null).a();
    case 10:
    return BrazeBootReceiver.d();
    case 11:
    return BrazeUser.t();
    case 12:
    return BrazeUser.I();
    case 13:
    return BrazeUser.X();
    case 14:
    return BrazeUser.g0();
    case 15:
    return BrazeUser.Q();
    case 16:
    return BrazeUser.g();
    case 17:
    return BrazeUser.o();
    case 18:
    return BrazeUser.p();
    case 19:
    return BrazeUser.M();
    case 20:
    return BrazeUser.a();
    case 21:
    return BrazeUser.J();
    case 22:
    return BrazeUser.m();
    case 23:
    return BrazeUser.e();
    case 24:
    return BrazeUser.S();
    case 25:
    return BrazeUser.Y();
    case 26:
    return BrazeUser.v();
    case 27:
    return BrazeUser.T();
    case 28:
    return BrazeUser.e0();
    
    // Given the split above, selector 29 and any negative selector both end up in this BrazeUser
    // helper.
    default:
    return BrazeUser.y();
  }
 }
}
