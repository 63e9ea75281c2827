/*
 * Bundles a location, a Braze instance and a selector. invoke() hands the location and the
 * instance, in that order, to one of two static Braze helpers and returns its result. Selector 0
 * picks the first helper; any other value, negatives included, picks the second.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;
import com.braze.models.IBrazeLocation;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with a location and a Braze instance.
 */
public final class BrazeLocationCall implements Function0 {

    public final int selector; 
    public final IBrazeLocation iBrazeLocation; 
    public final Braze braze;    

    public BrazeLocationCall(IBrazeLocation iBrazeLocation, Braze braze, int flagSelector) {
        this.selector = flagSelector;
        this.iBrazeLocation = iBrazeLocation;
        this.braze = braze;
    }

    @Override
    public Object invoke() {
        switch (selector){
             case 0: return Braze.g2(iBrazeLocation, braze);  
             default: return Braze.w0(iBrazeLocation, braze);
         }
    }
}
