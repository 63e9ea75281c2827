/*
 * Pairs a listener with a DataParam. invoke casts the result to CallbackResult and gives listener,
 * parameter and result to dispatchParam or notifyParam on ResultDispatcher, according to the
 * selector set at construction.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.data.DataParam;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;

// Hands the stored parameter to the dispatcher call chosen by the selector.
public final class ParamCallback implements ListenerAction {
   /**
    * 0 leads to dispatchParam and any other value to notifyParam, so for example 1 and 5 act the
    * same.
    */
   public final int selector;
   public final CallbackResult.Listener listener;
   public final DataParam param;

   public ParamCallback(CallbackResult.Listener listener, DataParam param, int selector) {
      this.selector = selector;
      this.listener = listener;
      this.param = param;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      DataParam currentParam;
      CallbackResult callbackResult;
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         currentParam = this.param;
         // A result that is not a CallbackResult throws ClassCastException here; null passes
         // through.
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchParam(currentListener, currentParam, callbackResult);
         break;
      default:
         currentListener = this.listener;
         currentParam = this.param;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyParam(currentListener, currentParam, callbackResult);
      }

   }
}
