/*
 * Holds a listener and an Exception so that invoke can pass the exception, with the result cast to
 * CallbackResult, to one of four ResultDispatcher methods. The exception is stored and handed on
 * as a value; nothing here throws it.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;

// Hands the stored exception to the dispatcher call chosen by the selector.
public final class ExceptionCallback implements ListenerAction {
   /**
    * Selector 0 gives dispatchException, 1 forwardException, 2 deliverException, and any other
    * value, say 3 or -1, notifyException.
    */
   public final int selector;
   public final CallbackResult.Listener listener;
   public final Exception exception;

   /**
    * Arguments run listener, exception, selector; the stored exception is not checked, so a null
    * one reaches the dispatcher as is.
    */
   public ExceptionCallback(CallbackResult.Listener listener, Exception exception, int selector) {
      this.selector = selector;
      this.listener = listener;
      this.exception = exception;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      Exception error;
      CallbackResult callbackResult;
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         error = this.exception;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchException(currentListener, error, callbackResult);
         break;
      case 1:
         currentListener = this.listener;
         error = this.exception;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.forwardException(currentListener, error, callbackResult);
         break;
      case 2:
         currentListener = this.listener;
         error = this.exception;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.deliverException(currentListener, error, callbackResult);
         break;
      default:
         currentListener = this.listener;
         error = this.exception;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyException(currentListener, error, callbackResult);
      }

   }
}
