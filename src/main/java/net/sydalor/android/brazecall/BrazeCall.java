/*
 * Captures a Braze instance and a selector. On invoke() it passes that instance to one static
 * Braze helper and returns whatever that helper returns. Both fields are final, so a given object
 * always runs the same helper.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with a Braze instance.
 */
public final class BrazeCall implements Function0 {
   
   public final Braze braze;
   public final int selector;
   
   public BrazeCall(Braze braze, int flagSelector) {
         super();
         this.selector = flagSelector;
         this.braze = braze;
   }

   @Override
   public Object invoke() {
     switch (selector) {
            case 0: return Braze.p2(braze);  
            case 1: return Braze.g(braze);  

            case 2: return Braze.x1(braze);  
            case 3: return Braze.b0(braze);  

            case 4: return Braze.Q(braze);  
            case 5: return Braze.L(braze);  

            case 6: return Braze.P1(braze);  
            case 7: return Braze.q2(braze);  

            case 8: return Braze.u1(braze);  
            case 9: return Braze.P(braze);  

            case 10: return Braze.H1(braze);  
            case 11: return Braze.Q1(braze);  

            case 12: return Braze.L0(braze);  
            // Any selector outside 0 to 12, such as -1 or 13, lands here rather than failing.
            default: return Braze.M0(braze);
         }
   }
}
