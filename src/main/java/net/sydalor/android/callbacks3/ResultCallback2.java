/*
 * Holds only a listener and a selector. invoke casts its argument to CallbackResult and passes
 * listener and result to one of seven ResultDispatcher methods. No extra data is carried, so the
 * selector alone tells the calls apart.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;

// Calls the dispatcher method chosen by the selector with only the listener and result.
public final class ResultCallback2 implements ListenerAction {
   /**
    * 0 reportResult, 1 deliverResult, 2 publishResult, 3 dispatchResult, 4 forwardResult, 5
    * notifyResult; 6 or any other value, negatives included, reaches signalResult.
    */
   public final int selector;
   public final CallbackResult.Listener listener;

   public ResultCallback2(CallbackResult.Listener listener, int selector) {
      this.selector = selector;
      this.listener = listener;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      CallbackResult callbackResult;
      // Each case ends in break, so exactly one dispatcher method runs per invoke; removing a
      // break would make that case fall through and also run the next case's call.
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.reportResult(currentListener, callbackResult);
         break;
      case 1:
         currentListener = this.listener;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.deliverResult(currentListener, callbackResult);
         break;
      case 2:
         currentListener = this.listener;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.publishResult(currentListener, callbackResult);
         break;
      case 3:
         currentListener = this.listener;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchResult(currentListener, callbackResult);
         break;
      case 4:
         currentListener = this.listener;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.forwardResult(currentListener, callbackResult);
         break;
      case 5:
         currentListener = this.listener;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyResult(currentListener, callbackResult);
         break;
      default:
         currentListener = this.listener;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.signalResult(currentListener, callbackResult);
      }

   }
}
