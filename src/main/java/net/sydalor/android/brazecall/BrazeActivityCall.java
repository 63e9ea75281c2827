package net.sydalor.android.brazecall;

import android.app.Activity;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with an activity and a Braze instance.
 */
public final class BrazeActivityCall implements Function0 {
    public final int selector;
    public final Activity activity;
    public final Braze braze;
    
    public BrazeActivityCall(Activity activity, Braze braze, int flagSelector){
        this.selector = flagSelector;
        this.activity = activity;
        this.braze = braze;

    }

   /**
    * Selector 0 calls w; any other value calls D0. The activity is always passed first.
    */
   @Override
   public final Object invoke(){
      switch (selector){
         case 0: return Braze.w(activity, braze);
         default: return Braze.D0(activity, braze); 
      }
   }
}
