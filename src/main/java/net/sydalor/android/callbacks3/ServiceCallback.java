/*
 * Stores a listener and a ServiceHandle. invoke casts the result to CallbackResult and hands
 * listener, service and result to notifyService, forwardService, dispatchService or deliverService
 * on ResultDispatcher. The selector given to the constructor fixes which one.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;
import net.sydalor.android.services.ServiceHandle;

// Hands the stored service to the dispatcher call chosen by the selector.
public final class ServiceCallback implements ListenerAction {
   /**
    * 0 notifyService, 1 forwardService, 2 dispatchService, and any other value, such as 3 or -1,
    * deliverService.
    */
   public final int selector;
   public final CallbackResult.Listener listener;
   public final ServiceHandle service;

   /**
    * The handle is stored as given without a null check, and the same reference goes to the
    * dispatcher on every invoke.
    */
   public ServiceCallback(CallbackResult.Listener listener, ServiceHandle service, int selector) {
      this.selector = selector;
      this.listener = listener;
      this.service = service;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      ServiceHandle currentService;
      CallbackResult callbackResult;
      // A result that is not a CallbackResult makes the cast throw ClassCastException before any
      // call.
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         currentService = this.service;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyService(currentListener, currentService, callbackResult);
         break;
      case 1:
         currentListener = this.listener;
         currentService = this.service;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.forwardService(currentListener, currentService, callbackResult);
         break;
      case 2:
         currentListener = this.listener;
         currentService = this.service;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchService(currentListener, currentService, callbackResult);
         break;
      default:
         currentListener = this.listener;
         currentService = this.service;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.deliverService(currentListener, currentService, callbackResult);
      }

   }
}
