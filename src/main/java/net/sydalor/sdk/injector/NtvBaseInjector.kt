package net.sydalor.sdk.injector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalor.core.Log
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectable

@Suppress("unused", "UNUSED_PARAMETER")
abstract class NtvBaseInjector<T : NtvInjectable>(override open val injectClass: Class<in T>) : NtvInjector<T> {
    open fun recycleAd(injectable: NtvInjectable?, adData: NtvAdData, prevAdData: NtvAdData?) {
        Log.debug("Recycling ad of type ${injectable?.javaClass?.simpleName} at position ${adData.locationIdentifier}")
        // A missing injectable or view ends recycling without change; otherwise the reused view is
        // made visible again.
        injectable?.view?:return
        injectable.view?.visibility = View.VISIBLE
    }

    /**
     * Called after the ad's existing injectable has been moved into the container
     * @param container Container the injectable's view was added to
     * @param injectable Injectable that was moved into the container
     * @param adData Ad data associated with the injectable
     */
    private fun onAdReplaced(container:ViewGroup, injectable:NtvInjectable, adData: NtvAdData) {
        Log.debug("Replaced ad at position ${adData.locationIdentifier} with ${injectable.javaClass.simpleName}")
    }

    /**
     * Bind the views of a ViewHolder if using RecyclerView.ViewHolder
     */
    protected fun bindViewHolder(it: NtvInjectable, v: View?) {
        // Returns early whenever a view is given, so binding through the holder's itemView happens
        // only when v is null.
        if(v != null) return

        @Suppress("UNCHECKED_CAST") val vh = it as? RecyclerView.ViewHolder
        @Suppress("RedundantSamConstructor") vh ?: return
        @Suppress("RedundantSamConstructor") vh.itemView?.let { iv ->
            it.bindViews(iv)
        }
    }



    /**
     * Called before the injectable (view) is removed from the container view; clears the surface of video ads
     * @param prevInjectable Previous injectable that will be removed
     * @param prevAdData Ad data that currently contains the injectable
     */
    private fun onAdRemoved(prevInjectable: NtvInjectable, prevAdData: NtvAdData){
        // Only video ad types have a surface to clear before their view leaves the container.
        if(prevAdData.adType === NtvAdData.AdType.VIDEO_CLICK_TO_PLAY
            || prevAdData.adType === NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY
        ) {
            Log.debug("willRemoveAd Clearing video for ad at position ${prevAdData.locationIdentifier}")
            prevAdData.videoPlayer?.cleanSurface()
        }
    }
    /**
     * Fails soft: a null container or any thrown error (bad constructor, inflation, null adData)
     * is logged and yields null rather than propagating.
     */
    final override fun injectView(parentView: ViewGroup?, adData: NtvAdData?): NtvInjectable? {
        try {
            if(parentView == null){
                Log.error("Could not inject view with ${this::class}. Check your container: $parentView AdData: $adData")
                return null
            }

            try {
                // Ads fill the container's width and size to their content; a missing id gets a
                // generated one so the container can be referenced.
                if(parentView.layoutParams == null){
                    parentView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }else{
                    parentView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    parentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                if (parentView.id == View.NO_ID) {
                    parentView.id = View.generateViewId()
                }
            }catch(e:Exception){
                Log.debug("Failed to set layout parameters on ad", e)
            }

            parentView.getChildAt(0)?.visibility = View.VISIBLE
            parentView.visibility = View.VISIBLE

            //Ad data that currently inhabits this container
            val prevAdData: NtvAdData? = if(parentView.getChildAt(0) == null) null else NtvInjectorService.adDataByView[parentView]

            //Current loaded injectable. Swap this
            val prevInjectable: NtvInjectable? = prevAdData?.associatedInjectable

            //We are already on this view. Return.
            val adView = adData!!.associatedInjectable?.view
            // Same view already in this container means nothing to swap; return the existing
            // injectable untouched.
            if(parentView.getChildAt(0) != null && parentView.getChildAt(0) === adView){
                return adData.associatedInjectable
            }

            //The injectable already exists, get it's view then remove it from whatever container it's in - then add it to the container we want it in.
            adData.associatedInjectable?.let {
                val prevView = it.view

                //Clean up the container we are adding to (remove its view)
                if(parentView.getChildAt(0) != null) {
                    if(prevAdData != null && prevInjectable != null){
                        onAdRemoved(prevInjectable, prevAdData)
                    }

                    // A container holds one ad view at child index 0; the old child must go before
                    // adding so the slot never holds two.
                    parentView.removeView(parentView.getChildAt(0))
                }

                //Grab parent of the new child view (clean up the container its in)
                (prevView.parent as? ViewGroup)?.let { prevContainer ->
                    prevContainer.removeView(prevView)
                }

                //Add the new view to the container by removing from whatever container it was in
                parentView.addView(prevView)
                // Keep the view-to-ad map in step with the container's child; later calls read it
                // to find the previous ad.
                NtvInjectorService.adDataByView[parentView] = adData

                onAdReplaced(parentView, adData.associatedInjectable!!, adData)

                return adData.associatedInjectable
            }

            //See if we have something that previously inhabited this container to recycle (check if the injectable we are injecting is the same type, if so recycle it)
            if(parentView.getChildAt(0) != null){
                if(prevInjectable != null){
                    // Recycling needs the exact class, not a subtype, so a reused view always
                    // matches the layout this injector would inflate.
                    if(prevInjectable.javaClass == injectClass){
                        recycleAd(prevInjectable, adData, prevAdData)

                        //Reassign ad data. Remove the injectable on our previous AdData so we do not share (recycle takes care of the recycling aspect - we do not want the AdData to hold the injectable as we reuse it)
                        NtvInjectorService.adDataByView[parentView] = adData
                        adData.associatedInjectable = prevInjectable
                        // Detach from the old ad so two ads never hold the same injectable;
                        // otherwise moving one ad later would pull the view out from under the
                        // other.
                        prevAdData?.associatedInjectable = null

                        return adData.associatedInjectable
                    }
                }

                if(prevAdData != null && prevInjectable != null){
                    // This passes the outgoing ad's data, so the video surface check runs on the
                    // previous ad's type rather than the new one's.
                    onAdRemoved(prevInjectable, prevAdData)
                }

                parentView.removeView(parentView.getChildAt(0))
            }

            //Inflate a new injectable layout and bind it to the container
            val constructor = injectClass.getDeclaredConstructor()
            // Injectable classes may declare a non-public no-arg constructor; reflection needs
            // access to call it.
            constructor.isAccessible = true

            @Suppress("UNCHECKED_CAST") val injectable = constructor.newInstance() as T
            val layoutId = injectable.getLayout(parentView.context)
            // attachToRoot is false so layout params come from the parent type but the view is
            // added explicitly below, after params are adjusted.
            val view = LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)

            try {
                if(view.layoutParams == null){
                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }else{
                    view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                if (view.id == View.NO_ID) {
                    view.id = View.generateViewId()
                }
            }catch(e:Exception){
                Log.debug("Failed to set layout parameters on ad", e)
            }

            parentView.addView(view)

            // Views are bound only after the view is attached, so bindViews sees the view inside
            // its container.
            injectable.bindViews(view)
            adData.associatedInjectable = injectable

            NtvInjectorService.adDataByView[parentView] = adData

            Log.info("Inflated new view for ${injectClass.simpleName} at position ${adData.locationIdentifier}")

            return injectable

        } catch (e: Throwable) {
            Log.debug("Failed to inject native article ad with class: ${injectClass.name}", e)
        }
        return null
    }
}
