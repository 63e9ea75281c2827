/*
 * Bundles a listener, a boolean flag and an int selector into a ListenerAction. Its invoke casts
 * the argument to CallbackResult and passes listener, flag and result to one of three static
 * ResultDispatcher methods. The selector is fixed at construction, so every call on one instance
 * goes to the same method.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;

// Hands the stored flag to the dispatcher call chosen by the selector.
public final class BooleanCallback implements ListenerAction {
   /**
    * Values 0 and 1 pick deliverFlag and dispatchFlag; any other value, such as 2 or -1, falls to
    * notifyFlag.
    */
   public final int selector;
   public final CallbackResult.Listener listener;
   public final boolean flag;

   public BooleanCallback(int selector, CallbackResult.Listener listener, boolean flag) {
      this.selector = selector;
      this.listener = listener;
      this.flag = flag;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      boolean currentFlag;
      CallbackResult callbackResult;
      // The cast in each branch throws ClassCastException when result is some other type; null
      // passes the cast unchanged.
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         currentFlag = this.flag;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.deliverFlag(currentListener, currentFlag, callbackResult);
         break;
      case 1:
         currentListener = this.listener;
         currentFlag = this.flag;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchFlag(currentListener, currentFlag, callbackResult);
         break;
      default:
         currentListener = this.listener;
         currentFlag = this.flag;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyFlag(currentListener, currentFlag, callbackResult);
      }

   }
}
