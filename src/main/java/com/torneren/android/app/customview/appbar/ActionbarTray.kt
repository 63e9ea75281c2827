/*
 * Hosts the app bar tray: a ViewPager2 carousel of news alerts and a container for a nowcast view,
 * both driven by an AppbarViewModel shared with the activity. onViewCreated wires the pager
 * adapter and a rotator that advances pages, then adds observers that pause or resume rotation and
 * forward slide events from the view model. Rotation pauses in onPause and hideDropdown and
 * resumes in onResume and showDropdown. When a user swipe settles, the view model is told to stop
 * rotation. A touch-exploration listener, added in onViewCreated and removed in onDestroyView,
 * asks the view model to recompute rotation.
 */
package com.torneren.android.app.customview.appbar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.elnefen.magnumapi.network.model.content.NewsAlert
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.torneren.android.app.customview.appbar.carousel.AlertsPagerAdapter
import com.torneren.android.app.customview.appbar.carousel.CarouselAdapterImpl
import com.torneren.android.app.customview.appbar.carousel.CarouselRotatorImpl
import com.torneren.android.app.customview.appbar.nowcast.INowcastViewsManager
import com.torneren.android.app.utils.doOnChange
import torneren.android.feature_common.databinding.AppbarTrayBinding
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class ActionbarTray : Fragment() {

    /**
     * Assigned in onCreateView, so calling updateNowcast, hideDropdown or showDropdown before the
     * view exists throws.
     */
    private lateinit var binding: AppbarTrayBinding

    /**
     * Koin resolves this and scopes it to the host activity, so the activity and other fragments
     * share the same instance.
     */
    internal val appbarViewModel by activityViewModel<AppbarViewModel>()

    private lateinit var pagerAdapter: AlertsPagerAdapter

    private lateinit var carouselRotator: CarouselRotatorImpl

    /**
     * The view currently added to nowcastContainer, or null; updateNowcast compares against it so
     * an unchanged view is not re-added.
     */
    private var nowcastView: View? = null

    private lateinit var nowcastViewsManager: INowcastViewsManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppbarTrayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pagerAdapter = AlertsPagerAdapter(binding.alertsCarouselPager, this)
        // The rotator must exist before the observers below and onResume/onPause call resume,
        // pause or slide on it.
        carouselRotator = CarouselRotatorImpl(CarouselAdapterImpl(binding.alertsCarouselPager), pagerAdapter)


        ViewCompat.setAccessibilityDelegate(binding.alertsCarouselPager, delegate)
        binding.alertsCarouselPager.adapter = pagerAdapter
        // Keeps one page on each side of the current one laid out.
        binding.alertsCarouselPager.offscreenPageLimit = 1
        binding.alertsCarouselPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Tracks the previous state so a DRAGGING to SETTLING transition (a released user
            // swipe) can be told apart from a programmatic smooth scroll, which starts from IDLE.
            private var lastScrollState: Int = ViewPager2.SCROLL_STATE_IDLE

            override fun onPageScrollStateChanged(state: Int) {
                // Stop rotation once the user has swiped to another page
                if (lastScrollState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_SETTLING) {
                    appbarViewModel.toggleCarouselRotation(false)
                }

                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, accessibility focus goes back to the view of the page
                    // now showing.
                    pagerAdapter.returnAccessibilityFocusOnView(binding.alertsCarouselPager.currentItem)
                }
                lastScrollState = state
            }
        })

        // Koin builds the manager with the nowcast container passed as a parameter.
        nowcastViewsManager = get { parametersOf(binding.nowcastContainer) }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        activity?.let {
            viewLifecycleOwner.doOnChange(appbarViewModel.alertCarouselRotating) { isRotating ->
                if (isRotating) carouselRotator.resume() else carouselRotator.pause()
            }
            viewLifecycleOwner.doOnChange(appbarViewModel.alertCarouselSlideEvent, carouselRotator::slide)
        }

        val touchExplorationSetting =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        touchExplorationSetting?.addTouchExplorationStateChangeListener(
            touchExplorationListener
        )
    }

    /**
     * A single field instance is needed because removal in onDestroyView must pass the same
     * listener that was added.
     */
    private val touchExplorationListener =
        AccessibilityManager.TouchExplorationStateChangeListener {
            appbarViewModel.updateRotationBasedOnAccessibilitySettings()
        }

    override fun onResume() {
        super.onResume()
        // Rotation is re-evaluated here because accessibility settings may have changed while the
        // fragment was paused.
        appbarViewModel.updateRotationBasedOnAccessibilitySettings()
        carouselRotator.resume()
    }

    override fun onPause() {
        carouselRotator.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        val touchExplorationSetting =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        touchExplorationSetting?.removeTouchExplorationStateChangeListener(
            touchExplorationListener
        )
        super.onDestroyView()
    }

    val delegate: AccessibilityDelegateCompat =
        object : AccessibilityDelegateCompat() {
            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup,
                child: View,
                event: AccessibilityEvent
            ): Boolean {
                // Scroll events from the carousel are dropped unless one of its pages holds
                // accessibility focus. Returning false stops the event going up the tree, so
                // rotation does not announce pages while focus is elsewhere.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
                    if (!isFocusInTheAlertBar())
                        return false
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }

    /**
     * True once the adapter has recorded a view that holds accessibility focus.
     */
    fun isFocusInTheAlertBar() = pagerAdapter.lastAccessibilityFocusedView != null

    fun updateAlertsData(alerts: Array<NewsAlert>) {
        pagerAdapter.updateAlerts(alerts)
    }

    fun updateNowcast(nowcast: NowcastData?) {
        // A null nowcast removes whatever view is shown.
        if (nowcast == null) {
            nowcastView?.let {
                binding.nowcastContainer.removeView(it)
                nowcastView = null
            }
        } else {
            activity?.let {

                // If the manager returns the same view, nothing changes. If it returns a different
                // view, the old one is swapped out. If it returns null, the old one is removed.
                nowcastViewsManager.getView(nowcast, it)?.let { newView ->
                    if (newView != nowcastView) {
                        nowcastView?.let { existingView ->
                            binding.nowcastContainer.removeView(existingView)
                        }
                        binding.nowcastContainer.addView(newView)
                        nowcastView = newView
                    }
                } ?: run {
                    nowcastView?.let {
                        binding.nowcastContainer.removeView(it)
                    }
                    nowcastView = null
                }
            }
        }
    }

    /**
     * Hiding the pager also pauses rotation, and showDropdown undoes both.
     */
    fun hideDropdown() {
        binding.alertsCarouselPager.visibility = View.GONE
        carouselRotator.pause()
    }

    fun showDropdown() {
        binding.alertsCarouselPager.visibility = View.VISIBLE
        carouselRotator.resume()
    }
}
