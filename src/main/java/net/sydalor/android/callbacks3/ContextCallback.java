/*
 * Stores a listener, a DataContext and a DataParam, and on invoke forwards them with the result,
 * cast to CallbackResult, to one of notifyContext, dispatchContext or deliverContext on
 * ResultDispatcher. The selector given at construction picks the method. Because the fields are
 * final, each invoke on an instance sends the same three stored references.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.data.DataContext;
import net.sydalor.android.data.DataParam;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;

// Hands the stored context and parameter to the dispatcher call chosen by the selector.
public final class ContextCallback implements ListenerAction {
   /**
    * 0 maps to notifyContext, 1 to dispatchContext, and any other value, such as 2 or -3, to
    * deliverContext.
    */
   public final int selector;
   public final CallbackResult.Listener listener;
   public final DataContext context;
   public final DataParam param;

   public ContextCallback(CallbackResult.Listener listener, DataContext context, DataParam param, int selector) {
      this.selector = selector;
      this.listener = listener;
      this.context = context;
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
         // currentContext is declared inside case 0 but stays in scope for the later cases, which
         // only assign it; a Java switch block forms one shared scope.
         DataContext currentContext = this.context;
         currentParam = this.param;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyContext(currentListener, currentContext, currentParam, callbackResult);
         break;
      case 1:
         currentListener = this.listener;
         currentContext = this.context;
         currentParam = this.param;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchContext(currentListener, currentContext, currentParam, callbackResult);
         break;
      default:
         currentListener = this.listener;
         currentContext = this.context;
         currentParam = this.param;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.deliverContext(currentListener, currentContext, currentParam, callbackResult);
      }

   }
}
