/*
 * Captures an event class, an event subscriber and a boolean. On invoke() it forwards all three,
 * in that order, to one of two static Braze helpers: selector 0 selects the first, and any other
 * value selects the second. The helper's result is returned as it is.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;
import com.braze.events.IEventSubscriber;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with an event class, subscriber and flag.
 */
public final class BrazeSubscriberCall implements Function0 {

   public final int selector;
   public final Class clazz;
   public final IEventSubscriber subscriptionTypeThing;
   public final boolean boooool;


   public BrazeSubscriberCall(Class clazz, IEventSubscriber subscriptionTypeThing, boolean boooool, int flagSelector) {
      this.selector = flagSelector;
      this.clazz = clazz;
      this.subscriptionTypeThing = subscriptionTypeThing;
      this.boooool = boooool;
   }

   @Override
   public final Object invoke() {
    switch (selector) {
      case 0: return Braze.O0(clazz, subscriptionTypeThing, boooool);
      default : return Braze.a(clazz, subscriptionTypeThing, boooool);
      }
    }
}
