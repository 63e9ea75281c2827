/*
 * Loads images into Fresco drawee views from URIs, resource ids or image stubs, and offers small
 * image helpers. The resource-id and stub overloads both end in the URI overload, which builds the
 * Fresco request and swaps the view's controller. Before that, they may wait for the view's first
 * pre-draw so that its measured size can decide whether the decode is downsized. URIs that the
 * injected dynamic-resources manager recognises are marked as in use and kept out of the disk
 * cache. Separate helpers detect heading tags in captions, shrink landscape bitmaps for
 * notifications and wrap a stub as an Image.
 */
package com.torneren.android.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.braze.support.getPixelsFromDensityAndDp
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.torneren.android.app.support.IDynamicResourcesManager
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Locale

object ImageUtils: KoinComponent {
    /**
     * Koin resolves this lazily on first access, so the module providing it must be loaded before
     * any URI is set.
     */
    private val resourcesManager: IDynamicResourcesManager<String> by inject()
    
    @JvmStatic
    fun setImage(drawee: SimpleDraweeView, uri: Uri, shouldTryResize: Boolean) {
        var builder = ImageRequestBuilder.newBuilderWithSource(uri)
            .setProgressiveRenderingEnabled(true)
        
        // Dynamic resources are registered as in use and skip the disk cache, so their bytes are
        // not persisted between loads.
        if (resourcesManager.isDynamicResource(uri.toString())) {
            resourcesManager.startUsingResource(uri.toString())
            
            builder.disableDiskCache()
        }
        
        if (shouldTryResize) {
            val width = drawee.width
            val height = drawee.height
            // An unmeasured view reports zero, so resizing is skipped and the image decodes at
            // full size.
            if (width > 0 && height > 0) {
                builder.setResizeOptions(ResizeOptions(width, height))
            }
        }
        
        // Passing the old controller lets Fresco reuse it instead of allocating a new one for each
        // call.
        val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
            .setImageRequest(builder.build())
            .setAutoPlayAnimations(true)
            .setOldController(drawee.controller)
            .build()

        drawee.controller = controller
        drawee.hierarchy.fadeDuration = 150
    }
    
    fun setImage(drawee: SimpleDraweeView, resourceId: Int, shouldTryResize: Boolean) {
        val resourceUri = getResourceUri(resourceId)
        if (shouldTryResize) {
            val width = drawee.width
            val height = drawee.height
            // If the view is not yet laid out, the load waits for the first pre-draw, when the
            // size is known.
            if ((width <= 0 || height <= 0) && drawee.viewTreeObserver.isAlive) {
                drawee.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (drawee.viewTreeObserver.isAlive) {
                            // Removing itself makes the listener run once; returning true lets
                            // that frame draw.
                            drawee.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        setImage(drawee, resourceUri, shouldTryResize)
                        return true
                    }
                })
                return
            }
        }
        setImage(drawee, resourceUri, shouldTryResize)
    }
    
    @JvmStatic
    @JvmOverloads
    fun setImage(drawee: SimpleDraweeView, stub: ImageStub?, transformTransientImageURL: Boolean = false) {
        // A null stub still replaces the controller, so any earlier request on this view is
        // superseded.
        if (stub == null) {
            val uri = Uri.parse("")
            setImage(drawee, uri, false)
            return
        }

        val url: String? = if (transformTransientImageURL) {
            stub.url?.let { stubUrl ->
                // transient images are requested with a bounded size
                if (stubUrl.trim().lowercase(Locale.US).contains("transient")) {
                    // Query parameters are dropped and a bound is added, for example
                    // "img/transient/a.jpg?q=1" becomes "img/transient/a.jpg?maxh=400&maxw=400".
                    stubUrl.split(Regex("\\?")).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + "?maxh=400&maxw=400"
                } else {
                    stubUrl
                }
            }
        } else {
            stub.url
        }
        val uri: Uri = Uri.parse(url ?: "")
        // Without positive stub dimensions the size ratio cannot be judged, so no resize is
        // requested.
        if (stub.w > 0 && stub.h > 0) {
            // A dead observer cannot deliver pre-draw, so the decision is made now with whatever
            // size the view has.
            if (drawee.width > 0 && drawee.height > 0 || !drawee.viewTreeObserver.isAlive) {
                setImage(drawee, uri, isImageTooBigForView(drawee, stub.w, stub.h))
                return
            }
            drawee.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (drawee.viewTreeObserver.isAlive) {
                        drawee.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    setImage(drawee, uri, isImageTooBigForView(drawee, stub.w, stub.h))
                    return true
                }
            })
            return
        }
        setImage(drawee, uri, false)
    }
    
    // an image is too big when it has at least twice the pixels of the view
    private fun isImageTooBigForView(view: SimpleDraweeView, imageWidth: Int, imageHeight: Int): Boolean =
        imageWidth * imageHeight >= view.height * view.width * 2.0f
    
    /**
     * Matches only bare opening tags, ignoring case: "<H2>" counts, but "<h2 class=x>" and "</h2>"
     * alone do not.
     */
    fun doesCaptionHaveHTags(caption: String): Boolean {
        return arrayOf("<h1>", "<h2>", "<h3>", "<h4>", "<h5>", "<h6>").filter { caption.contains(it, ignoreCase = true) }.isNotEmpty()
    }
    
    /**
     * Fresco resolves the res scheme to a local Android resource, with the decimal id as the path.
     */
    fun getResourceUri(resId: Int): Uri {
        val uri = Uri.Builder()
            .scheme("res")
            .path(resId.toString())
            .build()
        return uri
    }
    
    fun resizeBitmapToFitNotification(context: Context, originalBitmap: Bitmap): Bitmap? {
        // only do resizing if the asset is in landscape orientation
        if (originalBitmap.width > originalBitmap.height) {
            try {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                wm.defaultDisplay.getMetrics(metrics)
                
                // the expanded notification has a fixed height of 192 dp,
                // so the image is resized to be within that height bound
                val resizedHeight = getPixelsFromDensityAndDp(metrics.densityDpi, 192)
                
                // the width is twice the resized height, but never wider than the screen
                val scaledBitmapWidth = if (resizedHeight * 2 > metrics.widthPixels) metrics.widthPixels else resizedHeight * 2
                return Bitmap.createScaledBitmap(originalBitmap, scaledBitmapWidth, resizedHeight, true)
            } catch (e: Exception) {
                // Any failure while reading display metrics or scaling is logged, and the original
                // bitmap is returned instead.
                Timber.tag(LOG_TAG).e(e, "resizeBitmapToFitNotification")
            }
        }
        return originalBitmap
    }
    
    /**
     * A non-null stub becomes the only entry of the crops map.
     */
    fun ImageStub?.toImage(): Image? = if (this == null) null else Image(crops = mapOf("" to this))
}
