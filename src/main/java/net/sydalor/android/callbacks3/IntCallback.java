/*
 * Wraps a listener and an int count. invoke casts the result to CallbackResult and passes
 * listener, count and result to one of four ResultDispatcher methods picked by the selector.
 * Because both fields are final, repeated invokes send the same count.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;

// Hands the stored count to the dispatcher call chosen by the selector.
public final class IntCallback implements ListenerAction {
   /**
    * Mapping: 0 notifyCount, 1 deliverCount, 2 forwardCount, and any other value, such as 3 or 10,
    * dispatchCount.
    */
   public final int selector;
   public final CallbackResult.Listener listener;
   public final int count;

   /**
    * count and selector are both int, so swapping them still compiles but changes the method and
    * value sent. For example, (listener, 1, 5) stores count 1 and, since 5 matches no case, goes
    * to dispatchCount.
    */
   public IntCallback(CallbackResult.Listener listener, int count, int selector) {
      this.selector = selector;
      this.listener = listener;
      this.count = count;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      CallbackResult callbackResult;
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         int currentCount = this.count;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyCount(currentListener, currentCount, callbackResult);
         break;
      case 1:
         currentListener = this.listener;
         currentCount = this.count;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.deliverCount(currentListener, currentCount, callbackResult);
         break;
      case 2:
         currentListener = this.listener;
         currentCount = this.count;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.forwardCount(currentListener, currentCount, callbackResult);
         break;
      default:
         currentListener = this.listener;
         currentCount = this.count;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchCount(currentListener, currentCount, callbackResult);
      }

   }
}
