package net.sydalor.android.framework;

import com.welredor.android.di.CoroutinesModule_ProvideParentCoroutineScope$core_productionNormalReleaseFactory;

/**
 * Holds the one CoroutinesModule_ProvideParentCoroutineScope$core_productionNormalReleaseFactory the factory's create() hands out (the factory keeps no state).
 */
public abstract class AfIdCommand {
    public static final CoroutinesModule_ProvideParentCoroutineScope$core_productionNormalReleaseFactory parentCoroutineScopeFactory = new CoroutinesModule_ProvideParentCoroutineScope$core_productionNormalReleaseFactory();
}
