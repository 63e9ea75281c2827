/*
 * Keeps a listener and a node. On invoke it forwards both with the result, cast to CallbackResult,
 * to dispatchNode or notifyNode on ResultDispatcher.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;
import net.sydalor.android.nodes.DefaultNode;
import net.sydalor.android.nodes.Node;

// Hands the stored node to the dispatcher call chosen by the selector.
public final class NodeCallback implements ListenerAction {
   /**
    * Selector 0 means dispatchNode; every other value means notifyNode.
    */
   public final int selector;
   public final CallbackResult.Listener listener;
   /**
    * Typed as Node but filled only from the constructor's DefaultNode argument, so the dispatcher
    * always receives a DefaultNode through the wider type.
    */
   public final Node node;

   public NodeCallback(CallbackResult.Listener listener, DefaultNode node, int selector) {
      this.selector = selector;
      this.listener = listener;
      this.node = node;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      Node currentNode;
      CallbackResult callbackResult;
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         currentNode = this.node;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchNode(currentListener, currentNode, callbackResult);
         break;
      default:
         currentListener = this.listener;
         currentNode = this.node;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyNode(currentListener, currentNode, callbackResult);
      }

   }
}
