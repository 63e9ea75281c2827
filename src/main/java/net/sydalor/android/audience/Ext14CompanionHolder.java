/*
 * Creates one Ext14Impl companion when the class is initialised, passing null to its constructor,
 * and shares it through a static final field.
 */
package net.sydalor.android.audience;

import androidx.privacysandbox.ads.adservices.customaudience.CustomAudienceManagerImplCommon$Ext14Impl$Companion;

/**
 * Holds a shared Ext14Impl companion instance.
 */
public abstract class Ext14CompanionHolder {
    public static final CustomAudienceManagerImplCommon$Ext14Impl$Companion ext14Companion = new CustomAudienceManagerImplCommon$Ext14Impl$Companion(null);

}
