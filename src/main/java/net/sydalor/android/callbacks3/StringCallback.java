/*
 * Holds a listener and a text value. invoke casts the result to CallbackResult and passes
 * listener, text and result to notifyText or dispatchText on ResultDispatcher, chosen by the
 * selector.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;

// Hands the stored text to the dispatcher call chosen by the selector.
public final class StringCallback implements ListenerAction {
   /**
    * Only 0 yields notifyText; every other value yields dispatchText.
    */
   public final int selector;
   public final CallbackResult.Listener listener;
   public final String textValue;

   public StringCallback(CallbackResult.Listener listener, String textValue, int selector) {
      this.selector = selector;
      this.listener = listener;
      this.textValue = textValue;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      CallbackResult callbackResult;
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         // text is declared here yet reassigned in the default branch, since the switch cases
         // share one scope.
         String text = this.textValue;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyText(currentListener, text, callbackResult);
         break;
      default:
         currentListener = this.listener;
         text = this.textValue;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchText(currentListener, text, callbackResult);
      }

   }
}
