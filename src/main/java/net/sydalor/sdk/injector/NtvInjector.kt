package net.sydalor.sdk.injector

import android.view.ViewGroup
import java.lang.reflect.InvocationTargetException
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectable

/**
 * Interface for injection of ads into container views.
 */
interface NtvInjector<T : NtvInjectable> {
    /**
     * Contravariant so an injector can name a supertype class; the base injector instantiates it
     * through its no-arg constructor.
     */
    val injectClass: Class<in T>

    /**
     * To inject or place the ad into a container.
     * @param parentView the container we will attempt to add the ad to
     * @param adData the data to be used to fill in the ad's views
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Returns null when no ad could be placed in the container.
     */
    fun injectView(parentView: ViewGroup?, adData: NtvAdData?): NtvInjectable?

    /**
     * Method to check if an injectable can be reused (to decide between creation and recycling of an injectable type)
     * @param injectable Injectable that will be checked for recycling
     * @param adData Ad data used to assess if this is the correct injectable type
     */
    fun canReuse(injectable: NtvInjectable?, adData: NtvAdData?): Boolean
}
