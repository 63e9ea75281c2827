/*
 * Captures a listener, a NodeConfig and ServiceSettings so that a later invoke can hand them to
 * ResultDispatcher.notifyConfig or dispatchConfig, together with the incoming result cast to
 * CallbackResult. The int selector set in the constructor makes that choice once per instance.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;
import net.sydalor.android.nodes.NodeConfig;
import net.sydalor.android.services.ServiceSettings;

// Hands the stored config and settings to the dispatcher call chosen by the selector.
public final class ConfigCallback implements ListenerAction {
   /**
    * Only 0 selects notifyConfig; every other value, e.g. 1 or 7, reaches dispatchConfig in the
    * default branch.
    */
   public final int selector;
   public final CallbackResult.Listener listener;
   public final NodeConfig config;
   public final ServiceSettings settings;

   /**
    * The selector comes last here, unlike BooleanCallback where it is the first argument, so
    * callers must match this order.
    */
   public ConfigCallback(CallbackResult.Listener listener, NodeConfig config, ServiceSettings settings, int selector) {
      this.selector = selector;
      this.listener = listener;
      this.config = config;
      this.settings = settings;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      ServiceSettings currentSettings;
      CallbackResult callbackResult;
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         currentSettings = this.settings;
         // An argument that is not a CallbackResult fails the cast with ClassCastException before
         // any dispatcher call is made.
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyConfig(currentListener, this.config, currentSettings, callbackResult);
         break;
      default:
         currentListener = this.listener;
         currentSettings = this.settings;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchConfig(currentListener, this.config, currentSettings, callbackResult);
      }

   }
}
