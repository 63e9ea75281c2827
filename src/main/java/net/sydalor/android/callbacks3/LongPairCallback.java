/*
 * Stores a listener, a name string and two long values. invoke casts its argument to
 * CallbackResult and passes name, both values and the result to notifyNameValues or
 * dispatchNameValues on ResultDispatcher, as the selector dictates.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;

// Hands the stored name and two values to the dispatcher call chosen by the selector.
public final class LongPairCallback implements ListenerAction {
   /**
    * 0 picks notifyNameValues; any other value, 1 included, picks dispatchNameValues.
    */
   public final int selector;
   public final CallbackResult.Listener listener;
   public final String name;
   public final long firstValue;
   public final long secondValue;

   /**
    * name is not checked, so a null name reaches the dispatcher as is. firstValue always precedes
    * secondValue in the call.
    */
   public LongPairCallback(CallbackResult.Listener listener, String name, long firstValue, long secondValue, int selector) {
      this.selector = selector;
      this.listener = listener;
      this.name = name;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      CallbackResult callbackResult;
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         String currentName = this.name;
         long first = this.firstValue;
         long second = this.secondValue;
         // A result of another type throws ClassCastException here, before the dispatcher runs.
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyNameValues(currentListener, currentName, first, second, callbackResult);
         break;
      default:
         currentListener = this.listener;
         currentName = this.name;
         first = this.firstValue;
         second = this.secondValue;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchNameValues(currentListener, currentName, first, second, callbackResult);
      }

   }
}
