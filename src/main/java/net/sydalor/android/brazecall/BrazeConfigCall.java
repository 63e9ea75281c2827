/*
 * Defers a call that takes a BrazeConfig until invoke(). Selector 0 uses a static Braze helper, 1
 * a Braze.Companion helper, and any other value a RuntimeAppConfigurationProvider helper. Each one
 * receives the stored configuration, and its result is returned unchanged.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.RuntimeAppConfigurationProvider;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze helper chosen by the selector with a Braze configuration.
 */
public final class BrazeConfigCall implements Function0 {

    public final int selector;
    public final BrazeConfig config;

    public BrazeConfigCall(BrazeConfig config, int flagSelector){
        this.selector = flagSelector;
        this.config = config;
    }

    @Override
    public final  Object invoke(){
        switch (selector){
            case 0: return Braze.w2(config);
            case 1: return Braze.Companion.j(config);
            default : return RuntimeAppConfigurationProvider.a(config); 

        }
    }
}
