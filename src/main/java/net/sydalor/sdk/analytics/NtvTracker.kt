/*
 * Measures how much of each registered native ad view is on screen inside a scrolling container,
 * and fires in-view and viewability impression events through TrackableEventNotifier. The
 * container's scroll, layout and focus callbacks all lead to resolveViewAndTrack for every pending
 * viewable. That method re-finds the ad's current child view by its location identifier, then
 * trackViewable computes the visible percentage and starts or cancels the viewable's timer. The
 * flags on coreAdData keep each event to one firing per ad, and a viewable leaves the list once
 * its primary impression fires. stopTracking cancels the timers and detaches every listener.
 */
package net.sydalor.sdk.analytics

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.Log
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.utils.NtvDebouncer
import net.sydalor.sdk.utils.PausableTimer

@SuppressLint("SetJavaScriptEnabled")
class NtvTracker(val container: ViewGroup) {
    /**
     * Scroll position sampled by onTouch and by each scroll check; the next check compares against
     * it to see whether scrolling has stopped.
     */
    private var lastScrollY = 0
    /**
     * Created lazily on the main looper only in onTouch, so no scroll check is ever posted before
     * a touch; stopTracking resets it to null.
     */
    private var handler: Handler? = null
    private val viewables: MutableList<TrackingAdViewable> = mutableListOf()
    /**
     * Used both as the debounce interval and as the polling interval of the scroll check, in
     * milliseconds.
     */
    private val scrollCheckDelay = 300L

    private val debouncer: NtvDebouncer

    /**
     * The listener instances are kept in fields so that stopTracking can remove exactly the
     * objects that were added.
     */
    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout(this) }

    private val focusListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            onGlobalFocusChanged(
                this, oldFocus, newFocus
            )
        }


    init {

        // Iterates over a copy because a fired impression removes its viewable from the list
        debouncer = NtvDebouncer({
            viewables.toList().forEach { resolveViewAndTrack(it) }
        }, scrollCheckDelay)


        try {
            Log.debug("Tracker using container ${container.javaClass.name}with hash ${container.hashCode()}")

            // Scroll events go only to the debouncer instead of measuring every viewable on each
            // scroll step.
            container.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(
                    this, view, scrollX, scrollY, oldScrollX, oldScrollY
                )
            }

            container.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            container.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)

            container.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(
                    this, v, hasFocus
                )
            }
        } catch (e: Exception) {
            // Any wiring failure is recorded and then rethrown, so construction fails instead of
            // returning a partly attached tracker.
            CoreErrorReporting.recordError(CoreCompositeError(e, "Failed create NtvTracker"))
            throw IllegalStateException("Failed to create NtvTracker. Cannot report ad analytics.")
        }

    }

    // Tracks the viewables once the container's scroll position has stopped changing
    private val scrollCheckRunnable = object : Runnable {
        override fun run() {
            val currentScrollY = container.scrollY

            // Example: lastScrollY 500 and current 420 give a delta of 80, so the check re-posts;
            // the next run reads 420 again, gets 0 and tracks all viewables.
            val scrollDelta = lastScrollY - currentScrollY

            if (scrollDelta == 0) {
                viewables.toList().forEach { resolveViewAndTrack(it) }
            } else {
                lastScrollY = container.scrollY
                handler?.postDelayed(this, scrollCheckDelay)
            }

        }
    }


    /**
     * view is mutable because resolveViewAndTrack swaps in whichever child currently shows the ad;
     * when the timer completes it fires the primary impression.
     */
    inner class TrackingAdViewable(
        var view: View, val ad: NtvAdData, val durationMillis: Long, val minPercentVisible: Double
    ) {
        val timer: PausableTimer = PausableTimer(durationMillis) {
            firePrimaryImpression(this)
        }
    }

    companion object {
        /**
         * Requires a non-null view, VISIBLE state, a non-empty local visible rect and every
         * ancestor shown; the rect itself is discarded.
         */
        fun isViewVisible(view: View?): Boolean {
            val currentView = Rect()
            return view != null && view.visibility == View.VISIBLE && view.getLocalVisibleRect(
                currentView
            ) && view.isShown
        }

        /**
         * This and the two focus handlers re-measure all viewables only while the container itself
         * is visible, iterating a copy because an impression removes entries.
         */
        fun onGlobalLayout(tracker: NtvTracker) {
            if (isViewVisible(tracker.container)) {
                tracker.viewables.toList().forEach { tracker.resolveViewAndTrack(it) }
            }
        }

        fun onGlobalFocusChanged(tracker: NtvTracker, oldFocus: View, newFocus: View?) {
            if (isViewVisible(tracker.container)) {
                tracker.viewables.toList().forEach { tracker.resolveViewAndTrack(it) }
            }
        }

        fun onFocusChanged(tracker: NtvTracker, v: View, hasFocus: Boolean) {
            if (isViewVisible(tracker.container)) {
                tracker.viewables.toList().forEach { tracker.resolveViewAndTrack(it) }
            }
        }

        /**
         * The scroll coordinates are ignored; only the debouncer is triggered.
         */
        fun onScrollChanged(
            tracker: NtvTracker,
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            tracker.debouncer.run()
        }


        /**
         * On ACTION_UP with a visible container, it records scrollY and schedules the scroll
         * check. It always calls performClick and returns false, so the touch is not consumed.
         */
        fun onTouch(tracker: NtvTracker, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                if (isViewVisible(tracker.container)) {
                    if (tracker.handler == null) tracker.handler = Handler(Looper.getMainLooper())

                    tracker.lastScrollY = tracker.container.scrollY
                    tracker.handler?.postDelayed(tracker.scrollCheckRunnable, tracker.scrollCheckDelay)
                }
            }
            v.performClick()
            return false
        }


        /**
         * Guarded by didTrackInView, so the in-view event fires once per ad. A failure marks
         * shouldNotTrack, which also stops every later resolveViewAndTrack pass for that ad.
         */
        fun firePixelInView(viewable: TrackingAdViewable) {

            try {
                val core = viewable.ad.coreAdData ?: return
                if (!core.isInvalidAtomic && !core.didTrackInView && !core.shouldNotTrack) {
                    TrackableEventNotifier.notifyAdEvent(viewable.view, viewable.ad)
                    core.markDidTrackInView()
                }
            } catch (e: Exception) {
                Log.error("Failed fire PixelInViewTracking", e)
                val coreData = viewable.ad.coreAdData
                coreData?.markShouldNotTrack()
                CoreErrorReporting.recordError(
                    CoreCompositeError(
                        e, "Failed firePixelInViewTracking with ad: ${viewable.ad}"
                    )
                )
            }
        }
    }


    fun trackViewable(viewable: TrackingAdViewable) {

        val view = viewable.view
        val timer = viewable.timer
        if (isViewVisible(view)) {
            val rect = Rect()

            // Inside a RecyclerView the global rect is used; other containers use the view's local
            // rect.
            if (container is RecyclerView) {
                viewable.view.getGlobalVisibleRect(rect)
            } else {
                viewable.view.getLocalVisibleRect(rect)
            }

            val viewArea: Long = view.height * view.width.toLong()
            val visibleArea = rect.height().toLong() * rect.width()


            // Integer percent, truncated: a 200x100 view with a 200x50 visible rect gives
            // 10000*100/20000 = 50. A zero-size view yields 0 instead of dividing by zero.
            val percentageVisible = if (viewArea > 0) (visibleArea * 100) / viewArea else 0L


            if (percentageVisible >= viewable.minPercentVisible) {

                // A zero delay fires at once; otherwise resume lets the timer run until its
                // callback fires the impression.
                if (viewable.durationMillis == 0L) {
                    firePrimaryImpression(viewable)
                } else {
                    timer.resume()
                }

            } else {
                // Dropping below the threshold cancels the timer, so the required duration must be
                // met again without interruption.
                if (timer.isPaused) {
                    timer.innerTimer.cancel()
                    timer.isPaused = false
                }
            }

            // The in-view pixel fires whenever the view is visible at all, whether or not the
            // percentage threshold is met.
            firePixelInView(viewable)

        } else {
            if (timer.isPaused) {
                timer.innerTimer.cancel()
                timer.isPaused = false
            }
        }
    }


    /**
     * Returns without tracking when core data is missing, the ad is invalid, or didTrack or
     * shouldNotTrack is set, so repeat calls for the same ad are ignored.
     */
    fun startTracking(view: View, ad: NtvAdData) {
        try {
            val core = ad.coreAdData ?: return
            if (ad.isInvalid || core.didTrack || core.shouldNotTrack) return

            TrackableEventNotifier.notifyViewClick(view, ad)
            core.markDidTrack()

            // viewableDelay becomes the timer duration and viewableRatio the minimum percent,
            // compared against a 0 to 100 value.
            val viewable = TrackingAdViewable(
                view,
                ad,
                core.sysInfo.viewableDelay.toLong(),
                core.sysInfo.viewableRatio
            )

            viewables.add(viewable)

            // Measures immediately so an ad that is already on screen does not wait for a scroll,
            // layout or focus event.
            resolveViewAndTrack(viewable)

        } catch (e: Exception) {
            CoreErrorReporting.recordError(
                CoreCompositeError(
                    e,
                    "Failed startAdPlacementTrackingOnMultiAdView"
                )
            )
            Log.error("startAdPlacementTrackingOnMultiAdView: ${e.message}", e)
        }

    }

    /**
     * Detaches everything the constructor attached, and removes any pending scroll check.
     */
    fun stopTracking() {

        try {
            // Pending viewables have their timers cancelled before the list is cleared.
            viewables.forEach {
                if (it.timer.isPaused) {
                    it.timer.innerTimer.cancel()
                    it.timer.isPaused = false
                }
            }
            viewables.clear()
            container.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            container.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
            container.onFocusChangeListener = null
            container.setOnTouchListener(null)
            container.setOnScrollChangeListener(null)
            handler?.removeCallbacks(scrollCheckRunnable)
            // Clearing the handler means a later onTouch call creates a fresh one.
            handler = null
        } catch (e: Exception) {
            CoreErrorReporting.recordError(CoreCompositeError(e, "Failed to remove tracker"))
        }
    }

    fun firePrimaryImpression(viewable: TrackingAdViewable) {

        try {
            val core = viewable.ad.coreAdData ?: return
            // The flag is marked before notifying, and the viewable is removed afterwards, so
            // later passes cannot fire the same impression twice.
            if (!core.isInvalidAtomic && !core.didTrackViewability && !core.shouldNotTrack) {
                core.markDidTrackViewability()
                TrackableEventNotifier.notifyViewEvent(viewable.view, viewable.ad)
                viewables.remove(viewable)
            }
        } catch (e: Exception) {
            Log.error("Failed to fire PrimaryImpressionTracking", e)
            val coreData = viewable.ad.coreAdData
            coreData?.markShouldNotTrack()
            CoreErrorReporting.recordError(
                CoreCompositeError(
                    e, "Failed firePrimaryImpressionTracking with ad: ${viewable.ad}"
                )
            )
        }


    }

    /**
     * List containers recycle child views, so the ad's view is looked up again by its adapter
     * position before each measurement.
     */
    fun resolveViewAndTrack(viewable: TrackingAdViewable) {
        try {
            val core = viewable.ad.coreAdData ?: return
            if (!core.isInvalidAtomic && !core.shouldNotTrack) {
                val index = core.locationIdentifier
                if (index != null && index is Int) {

                    val adView = when (container) {
                        is AdapterView<*> -> {
                            // Example: index 7 with firstVisiblePosition 5 gives child 2; an
                            // off-screen position yields null.
                            val relativeIndex = index - container.firstVisiblePosition
                            container.getChildAt(relativeIndex)
                        }

                        is RecyclerView -> container.layoutManager?.findViewByPosition(index)

                        else -> null
                    }
                    // If no child is found, the previously known view is kept and measured.
                    viewable.view = adView ?: viewable.view
                }
                trackViewable(viewable)
            }
        } catch (e: Exception) {
            // A failure here marks shouldNotTrack, which excludes the ad from all further
            // tracking.
            Log.error("Failed viewableAdTracking", e)
            val coreData = viewable.ad.coreAdData
            coreData?.markShouldNotTrack()
            CoreErrorReporting.recordError(
                CoreCompositeError(
                    e, "Failed firePrimaryImpressionTracking with ad: ${viewable.ad}"
                )
            )
        }

    }
}
