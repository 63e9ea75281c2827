/*
 * Creates one Ext10Impl companion when the class is initialised, passing null to its constructor,
 * and shares it through a static final field.
 */
package net.sydalor.android.audience;

import androidx.privacysandbox.ads.adservices.customaudience.CustomAudienceManagerImplCommon$Ext10Impl$Companion;

/**
 * Holds a shared Ext10Impl companion instance.
 */
public abstract class Ext10CompanionHolder {
    public static final CustomAudienceManagerImplCommon$Ext10Impl$Companion ext10Companion = new CustomAudienceManagerImplCommon$Ext10Impl$Companion(null);

}
