/*
 * Stores a listener, one int and two longs. On invoke it casts the result to CallbackResult and
 * hands all of them to dispatchIntValues or notifyIntValues on ResultDispatcher. The selector,
 * fixed at construction, makes the choice.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;

// Hands the stored int and two long values to the dispatcher call chosen by the selector.
public final class IntLongCallback implements ListenerAction {
   /**
    * Only 0 routes to dispatchIntValues; all other values go to notifyIntValues.
    */
   public final int selector;
   public final CallbackResult.Listener listener;
   public final int intValue;
   public final long firstValue;
   public final long secondValue;

   /**
    * The two longs keep their order, so firstValue is passed before secondValue to either method.
    * The trailing int is the selector.
    */
   public IntLongCallback(CallbackResult.Listener listener, int intValue, long firstValue, long secondValue, int selector) {
      this.selector = selector;
      this.listener = listener;
      this.intValue = intValue;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      int currentInt;
      CallbackResult callbackResult;
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         currentInt = this.intValue;
         // These locals are declared in case 0 yet assigned again in the default branch, because
         // the switch block forms one scope.
         long first = this.firstValue;
         long second = this.secondValue;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchIntValues(currentListener, currentInt, first, second, callbackResult);
         break;
      default:
         currentListener = this.listener;
         currentInt = this.intValue;
         first = this.firstValue;
         second = this.secondValue;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyIntValues(currentListener, currentInt, first, second, callbackResult);
      }

   }
}
