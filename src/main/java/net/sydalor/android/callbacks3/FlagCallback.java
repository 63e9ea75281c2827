/*
 * Keeps a listener, a boolean flag and an int count for a later invoke. invoke casts the result to
 * CallbackResult and routes the three values to one of three ResultDispatcher methods. Two
 * constructors exist: one fixes the selector at 2, the other takes it as an argument.
 */
package net.sydalor.android.callbacks3;

import net.sydalor.android.broadcast.action.ListenerAction;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;

// Hands the stored flag and count to the dispatcher call chosen by the selector.
public final class FlagCallback implements ListenerAction {
   public final int selector;
   public final CallbackResult.Listener listener;
   public final boolean flag;
   public final int count;

   /**
    * Sets selector 2, which no case matches, so invoke reaches the default branch and
    * notifyCountFlag. The leading int here is the count, not the selector.
    */
   public FlagCallback(int count, CallbackResult.Listener listener, boolean flag) {
      this.selector = 2;
      this.listener = listener;
      this.count = count;
      this.flag = flag;
   }

   /**
    * 0 gives dispatchFlagCount and 1 notifyFlagCount; 2 or any other value behaves as the
    * three-argument constructor does.
    */
   public FlagCallback(CallbackResult.Listener listener, boolean flag, int count, int selector) {
      this.selector = selector;
      this.listener = listener;
      this.flag = flag;
      this.count = count;
   }

   @Override
   public final void invoke(Object result) {
      CallbackResult.Listener currentListener;
      boolean currentFlag;
      int currentCount;
      CallbackResult callbackResult;
      switch(this.selector) {
      case 0:
         currentListener = this.listener;
         currentFlag = this.flag;
         currentCount = this.count;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.dispatchFlagCount(currentListener, currentFlag, currentCount, callbackResult);
         break;
      case 1:
         currentListener = this.listener;
         currentFlag = this.flag;
         currentCount = this.count;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyFlagCount(currentListener, currentFlag, currentCount, callbackResult);
         break;
      default:
         currentListener = this.listener;
         // notifyCountFlag takes count before flag, the reverse of the other two calls, so the
         // values are read into new locals in that order.
         int storedCount = this.count;
         boolean storedFlag = this.flag;
         callbackResult = (CallbackResult)result;
         ResultDispatcher.notifyCountFlag(currentListener, storedCount, storedFlag, callbackResult);
      }

   }
}
