/*
 * Holds a NotificationSubscriptionType and a selector. invoke() passes the type to one of two
 * static BrazeUser helpers, the first for selector 0 and the second for every other value, and
 * returns its result.
 */
package net.sydalor.android.brazecall;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the BrazeUser helper chosen by the selector with a notification subscription type.
 */
public final class BrazeSubscriptionTypeCall implements Function0 {

    public final int selector; 
    public final NotificationSubscriptionType type;
    
    public BrazeSubscriptionTypeCall(NotificationSubscriptionType type, int flagSelector ) { 
        this.selector = flagSelector;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
           case 0:  return BrazeUser.F(type);
           default: return BrazeUser.D(type);         
        }
    }
}
