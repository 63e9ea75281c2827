/*
 * Carries a listener, an int and a long, and calls ResultDispatcher with them in one of two
 * argument orders after casting the result to CallbackResult. There is no selector parameter; the
 * selector is implied by which constructor is used.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;

// The constructor used decides the argument order passed to the dispatcher.
public final class LongCallback implements ListenerAction {
   public final int selector;
   public final CallbackResult.Listener listener;
   public final int intValue;
   public final long longValue;

   /**
    * Selector 1 sends invoke to the default branch, which calls notifyIntAndLong with the int
    * first. A call such as new LongCallback(l, 5, 7L) resolves here.
    */
   public LongCallback(CallbackResult.Listener listener, int intValue, long longValue) {
      this.selector = 1;
      this.listener = listener;
      this.intValue = intValue;
      this.longValue = longValue;
   }

   /**
    * Selector 0 leads to notifyLongAndInt with the long first, e.g. new LongCallback(l, 7L, 5).
    * Two plain int arguments fit both constructors by widening and fail to compile as ambiguous.
    */
   public LongCallback(CallbackResult.Listener listener, long longValue, int intValue) {
      this.selector = 0;
      this.listener = listener;
      this.longValue = longValue;
      this.intValue = intValue;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      CallbackResult callbackResult;
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         int currentInt = this.intValue;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyLongAndInt(currentListener, this.longValue, currentInt, callbackResult);
         break;
      default:
         currentListener = this.listener;
         long currentLong = this.longValue;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyIntAndLong(currentListener, this.intValue, currentLong, callbackResult);
      }

   }
}
