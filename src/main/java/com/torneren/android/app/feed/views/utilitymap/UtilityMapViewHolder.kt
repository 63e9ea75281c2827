/*
 * Shows a map inside a RecyclerView row, draws markers for a list of items on it, moves the camera
 * to the user, to a configured default point or to a fit of all items, and keeps a carousel of the
 * same items in step with the markers. setupViewHolder is the entry point for every bind and must
 * run before anything reads currentMapState or activity, because both are lateinit. The MapView is
 * created on the first full bind after construction or recycling and is torn down in
 * onViewRecycled, which first saves the camera into currentMapState so the next bind can restore
 * it. Coroutines default to IO and switch to the UI dispatcher for map and view work, and
 * analytics bundles join per-item values with fixed category and action pairs.
 */
package com.torneren.android.app.feed.views.utilitymap

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.elnefen.android.hub.androidutils.miscellaneous.setVisible
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.elnefen.magnumapi.network.model.config.ViciniConfig
import com.elnefen.magnumapi.network.model.data.GeoPoint
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.UnitUtilityMapBinding
import com.torneren.android.app.feed.CustomLayoutManager
import com.torneren.android.app.feed.views.utilitymap.carousel.CarouselHelper
import com.torneren.android.app.feed.views.utilitymap.carousel.CarouselInteractionListener
import com.torneren.android.app.feed.views.utilitymap.carousel.ShareCarouselItem
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkersHelper
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.HTVMapsInitializer
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.display.getDisplayDimensions
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.feed.views.utilitymap.permission.UtilityMapLocationPermissionHandler
import torneren.android.feature_common.R as FeatureCommonR
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.android.utilitymap2.ActiveMarkerLambda
import net.sydalor.android.utilitymap2.ClearFlagDelayLambda
import net.sydalor.android.utilitymap2.FadeOutStationLambda
import net.sydalor.android.utilitymap2.UtilityMapLazyProvider
import net.sydalor.android.utilitymap2.UtilityMapClickListener
import net.sydalor.android.clicks2.ActionClickListener
import net.sydalor.android.utilitymap2.fitBounds
import net.sydalor.android.utilitymap2.runDrawMarkers
import net.sydalor.android.utilitymap2.setActiveMarker

class UtilityMapViewHolder(
    internal val binding: UnitUtilityMapBinding,
    internal val utilityMapViewModel: UtilityMapViewModel,
    internal val layoutManager: CustomLayoutManager?,
) : RecyclerView.ViewHolder(binding.root), CoroutineScope, KoinComponent, CarouselInteractionListener {
    /**
     * SupervisorJob keeps one failed child from cancelling the other launches. The default
     * dispatcher is IO, so any coroutine that touches the map or views must switch first, as the
     * withContext(dispatcherProvider.ui) blocks and launch(Dispatchers.Main) do.
     */
    override val coroutineContext: CoroutineContext by lazy {
        SupervisorJob() + Dispatchers.IO
    }

    private val navigator by inject<INavigator>()
    internal val shareCarouselItem: ShareCarouselItem by inject()
    private val getViciniConfig: GetViciniConfig by inject()
    internal val dispatcherProvider: CoroutineDispatcherProvider by inject()
    private val locationHelper: FusedLocationApiHelper by inject()
    private val mapsInitializer: HTVMapsInitializer by inject()
    private val markerBitmapStore: MapMarkerBitmapStore by inject()
    private val analyticsManager: FirebaseAnalyticsManager by inject()
    internal val zipGetter: IZipGetter by inject()
    /**
     * Built on first use. The cast throws ClassCastException if the provider returns any other
     * type.
     */
    internal val locationPermissionHandler by lazy {
        UtilityMapLazyProvider(this, 1)() as UtilityMapLocationPermissionHandler
    }
    internal val markersHelper = MapMarkersHelper(markerBitmapStore)
    /**
     * Gets this holder as its CarouselInteractionListener.
     */
    private val carouselHelper = CarouselHelper(this)

    /**
     * Read from getViciniConfig on every setupViewHolder. When it is null, the default-location
     * moves and the distance check return without doing anything.
     */
    internal var viciniConfig: ViciniConfig? = null
    /**
     * Assigned only in the map-loaded callback, so every googleMap?. call before that does
     * nothing.
     */
    internal var googleMap: GoogleMap? = null
    private var mapView: MapView? = null
    /**
     * Set to true as soon as getMapAsync is requested, not when the map has loaded. onViewRecycled
     * resets it so the next full bind builds a new MapView.
     */
    private var mapInitialized = false
    /**
     * Holds the latest marker redraw so that a newer one can cancel it.
     */
    internal var drawMarkersJob: Job? = null
    /**
     * The map-loaded callback reads this and drops a map that loads after the row was detached.
     */
    var isAttached = false
    /**
     * Set just before the carousel items are replaced at the end of setupViewHolder. While it is
     * true, onCarouselItemSelected sends no analytics and does not move the camera.
     */
    internal var ignoreCarouselSelection = false
    /**
     * Remembers a zoom-to-fit that a content update asked for while it moved to the default
     * location. The map-loaded callback runs it once and then clears it.
     */
    internal var pendingZoomToFit = false

    internal lateinit var activity: HTVActivity
    internal lateinit var currentMapState: UtilityMapState
    /**
     * Chooses the full or partial row height, the gestures, compass and toolbar, the shadows, the
     * padding and which of the expand and collapse buttons is shown.
     */
    var isFullscreen = false

    private val interactionBundle = bundleOf(
        FirebaseAnalyticsDimension.EventCategory.name to "NearMe",
        FirebaseAnalyticsDimension.EventAction.name to "interaction",
    )

    private val clickBundle = bundleOf(
        FirebaseAnalyticsDimension.EventCategory.name to "NearMe",
        FirebaseAnalyticsDimension.EventAction.name to "click",
    )

    /**
     * Builds the analytics bundle for one item and leaves out every dimension whose value is null
     * or empty. Example: type "video" with pubDate null gives MediaType "VIDEO" and no PublishDate
     * key. The timestamp is the current time in UTC, formatted as yyyy-MM-dd'T'HH:mm:ss. Both
     * collection dimensions take the same item.collection.
     */
    private fun createItemBundle(item: UtilityMapItem): Bundle {
        val currentDate = HtvDateUtils.getDateInFormat(
            Date(),
            "UTC",
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        val pairs = mapOf(
            FirebaseAnalyticsDimension.MediaType to item.type?.uppercase(Locale.US),
            FirebaseAnalyticsDimension.Coid to item.contentId.toString(),
            FirebaseAnalyticsDimension.HitTimestamp to currentDate,
            FirebaseAnalyticsDimension.SourceSite to item.station,
            FirebaseAnalyticsDimension.PublishDate to item.pubDate,
            FirebaseAnalyticsDimension.PrimaryCollection to item.collection,
            FirebaseAnalyticsDimension.AllCollections to item.collection,
        ).filterNot {
            it.value.isNullOrEmpty()
        }.toMap().mapValues {
            // After the filter no value is null, so orEmpty only narrows the type to non-null
            // strings for bundleOf.
            it.value.orEmpty()
        }.map {
            // Bundle keys are the enum constant names of the dimensions.
            it.key.name to it.value
        }.toTypedArray()
        return bundleOf(*pairs)
    }

    /**
     * Prefers the live camera target and zoom, and falls back to the stored values when no map is
     * loaded. The selected content id comes from the carousel and is null when nothing is
     * selected. This throws if currentMapState was never set.
     */
    internal fun buildCurrentMapState(): UtilityMapState {
        val cameraPosition = googleMap?.cameraPosition?.target
        val mapCenter = if (cameraPosition != null) GeoPoint(cameraPosition.latitude, cameraPosition.longitude)
        else currentMapState.mapCenter
        val zoom = googleMap?.cameraPosition?.zoom ?: currentMapState.zoom
        return currentMapState.copy(
            mapCenter = mapCenter,
            zoom = zoom,
            selectedItemContentId = carouselHelper.getSelectedItem()?.contentId
        )
    }

    /**
     * The listeners are registered once per holder and stay in place across binds. Only the map
     * itself is rebuilt per bind.
     */
    init {
        binding.utilityMapCarousel.also { viewPager ->
            carouselHelper.setupViewPager(viewPager)
        }
        // The buttons' bodies are the decompiled listeners: collapse closes the full-screen map,
        // expand opens it, location asks for permission or recenters, the filter panel saves and
        // refetches on apply, search refetches the items for the current camera.
        binding.utilityMapCollapseButton.setOnClickListener(UtilityMapClickListener(this, 0))
        binding.utilityMapLocationButton.setOnClickListener(UtilityMapClickListener(this, 1))
        binding.utilityMapFilterButton.setOnClickListener(UtilityMapClickListener(this, 2))
        binding.utilityMapFilterLayout.setOnCloseButtonClickListener(UtilityMapClickListener(this, 3))
        binding.utilityMapFilterLayout.setOnApplyFiltersClickListener(UtilityMapClickListener(this, 4))
        binding.utilityMapFilterLayout.setOnResetFiltersClickListener(UtilityMapClickListener(this, 5))
        binding.utilityMapExpandButton.setOnClickListener(UtilityMapClickListener(this, 6))
        binding.searchButton.setOnClickListener(ActionClickListener(2, this, binding))

        itemView.addOnAttachStateChangeListener(UtilityMapViewHolderSetupAttachListenerClosure(this))
    }

    /**
     * For each item it adds both the item and its mirror through the center, so the center stays
     * at the middle of the bounds. Example: center (10, 20) and item (12, 23) also add (8, 17),
     * which gives latitude 8..12 and longitude 17..23. An empty list gives bounds that hold only
     * the center.
     */
    internal fun createBounds(center: LatLng, items: List<UtilityMapItem>): LatLngBounds {
        val builder = LatLngBounds.Builder()
        builder.include(center)
        for (item in items) {
            builder.include(LatLng(item.location.latitude, item.location.longitude))
            // mirrored point keeps the center in the middle of the bounds
            builder.include(
                LatLng(
                    center.latitude - (item.location.latitude - center.latitude),
                    center.longitude - (item.location.longitude - center.longitude)
                )
            )
        }
        return builder.build()
    }

    /**
     * The event uses the "interaction" action. The marker change switches to the UI dispatcher,
     * while the carousel selection runs at once on the caller's thread.
     */
    internal fun onMapItemClicked(item: UtilityMapItem) {
        val eventBundle = createItemBundle(item)
        eventBundle.putAll(interactionBundle)
        analyticsManager.sendEvent(
            FirebaseEvent.UserTappedNearMePin(eventBundle)
        )
        // set selected marker
        launch {
            withContext(dispatcherProvider.ui) {
                googleMap?.let { ActiveMarkerLambda(this@UtilityMapViewHolder, item)() }
            }
        }
        carouselHelper.selectItem(item)
    }

    /**
     * Sends only the timestamp plus the "interaction" category and action pairs, with no item
     * dimensions.
     */
    internal fun sendUserScrolledMapIntoViewFirebaseEvent() {
        val currentDate = HtvDateUtils.getDateInFormat(
            Date(),
            "UTC",
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        val eventBundle = bundleOf(FirebaseAnalyticsDimension.HitTimestamp.name to currentDate)
        eventBundle.putAll(interactionBundle)
        analyticsManager.sendEvent(
            FirebaseEvent.UserScrolledNearMeIntoView(eventBundle)
        )
    }

    internal fun zoomToFitAllItems() {
        Timber.tag(LOG_TAG).d("changeZoomToFitAllItems")
        // fitBounds runs on the UI dispatcher because it works with the map.
        launch(dispatcherProvider.ui) {
            fitBounds()
        }
    }

    /**
     * Returns without doing anything when there is no current location fix or no configured
     * default location. distanceTo gives metres, so radius is compared as metres. Example: 12,000
     * m against a radius of 50,000 counts as nearby. A missing radius becomes 0, so the user is
     * never nearby.
     */
    internal fun updateUserLocationState(showMessage: Boolean, animate: Boolean) {
        val userLocation = locationHelper.currentLocation ?: return
        val defaultLocation = viciniConfig?.default_location ?: return
        val defaultStationLocation = Location("defaultStationLocation").apply {
            latitude = defaultLocation.latitude
            longitude = defaultLocation.longitude
        }
        val distance = userLocation.distanceTo(defaultStationLocation)
        val radius = viciniConfig?.radius ?: 0
        val userIsNearby = distance < radius
        if (userIsNearby) moveCameraToUserLocation(animate)
        else {
            moveMapToDefaultLocation(animate)
            // Turning the flag off in the state as well keeps the button hidden on later binds,
            // because setupViewHolder sets its visibility from isLocationButtonEnabled.
            binding.utilityMapLocationButton.visibility = View.GONE
            currentMapState.isLocationButtonEnabled = false
            if (showMessage) showStationTooFarMessage()
        }
    }

    /**
     * Captures the map first, so the coroutine keeps working with the same instance. It cancels
     * any redraw still running, then clears the map and draws again on the UI dispatcher. The
     * camera-idle listener calls this after every camera stop.
     */
    private fun drawMarkers() {
        Timber.tag(LOG_TAG).d("drawMarkers")
        val map = googleMap ?: return
        drawMarkersJob?.cancel()
        drawMarkersJob = launch {
            withContext(dispatcherProvider.ui) {
                map.clear()
                runDrawMarkers(map)
            }
        }
    }

    /**
     * The lint warning is suppressed because the permission is checked just above. The built-in
     * my-location button is turned off, while the row's own location button is managed separately.
     */
    @SuppressLint("MissingPermission")
    fun enableShowUserLocation() {
        if (activity.hasLocationPermissions()) {
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        }
    }

    /**
     * Must run only after googleMap is set. Fullscreen restores the saved camera: it follows the
     * user if the camera was last there, otherwise it uses the saved center with zoom 10 when none
     * is stored. It does nothing if there is no saved center. An embedded map recenters through
     * showNewLocation without the too-far message.
     */
    internal fun initializeMapAdditions() {
        Timber.tag(LOG_TAG).d("initializeMapAdditions")
        drawMarkers()
        enableShowUserLocation()
        Timber.tag(LOG_TAG).d("handleCameraLocation")
        if (isFullscreen) {
            val center = currentMapState.mapCenter
            if (center != null) {
                if (currentMapState.isCameraAtUserLocation) {
                    moveCameraToUserLocation(false)
                } else {
                    moveCameraToPoint(
                        center,
                        currentMapState.zoom ?: 10f,
                        false
                    )
                }
            }

        } else {
            showNewLocation(false)
        }
        // Shows the search button only for drags made by the user, and only when a layout manager
        // is present and its state for this class is in maxScrollingMode.
        googleMap?.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                val state = layoutManager?.getState(UtilityMapViewHolder::class.java.canonicalName)
                    ?: return@setOnCameraMoveStartedListener
                if (state.maxScrollingMode) {
                    binding.searchButton.setVisible(true)
                }
            }
        }
        googleMap?.setOnCameraIdleListener {
            drawMarkers()
        }
    }

    private fun moveCameraToPoint(point: GeoPoint, zoom: Float, animate: Boolean) {
        if (animate) googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(point.latitude, point.longitude),
                zoom
            )
        ) else googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(point.latitude, point.longitude),
                zoom
            )
        )
    }

    /**
     * Does nothing without a location fix. Otherwise it zooms to 10 and marks the camera as being
     * at the user, which initializeMapAdditions uses later to follow the user in fullscreen.
     */
    private fun moveCameraToUserLocation(animate: Boolean) {
        locationHelper.currentLocation?.let {
            moveCameraToPoint(
                GeoPoint(it.latitude, it.longitude),
                10f,
                animate
            )
            binding.utilityMapLocationButton.setIconResource(R.drawable.ic_location_on)
            currentMapState.isCameraAtUserLocation = true
        }
    }

    /**
     * Keeps the stored zoom and uses 10 only when none is stored.
     */
    private fun moveMapToDefaultLocation(animate: Boolean) {
        val defaultLocation = viciniConfig?.default_location ?: return
        val currentZoom = currentMapState.zoom
        Timber.tag(LOG_TAG).d(
            "moveMapToDefaultStationLocation, defaultLocation: $defaultLocation, " +
                    "currentZoom: $currentZoom, animate: $animate"
        )
        moveCameraToPoint(defaultLocation, currentZoom ?: 10f, animate)
    }

    private fun showStationTooFarMessage() {
        // The message text is formatted with the station name from the app's string resources.
        binding.stationTooFarLayoutTimer.stationTooFarTextView.text = with(itemView.context) {
            getString(FeatureCommonR.string.utility_map_station_too_far, getString(R.string.api_station))
        }
        binding.stationTooFarLayoutTimer.root.visibility = View.VISIBLE
        // Views are changed here, so this runs on Main; the message fades out after five seconds.
        launch(Dispatchers.Main) {
            FadeOutStationLambda(this@UtilityMapViewHolder)()
        }
    }

    /**
     * While the filter panel is open, the content behind it and all its descendants are hidden
     * from accessibility. Focus moves to the panel title, or back to the filter button when the
     * panel closes.
     */
    internal fun setFilterLayoutVisible(visible: Boolean) {
        binding.utilityMapFilterLayout.setVisible(visible)
        binding.utilityMapContentLayout.importantForAccessibility = if (visible) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        val focusView = when (visible) {
            true -> binding.utilityMapFilterLayout.title
            false -> binding.utilityMapFilterButton
        }
        // Posting the focus event makes it fire after the visibility change has been applied.
        focusView.post { focusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
    }

    /**
     * Has two modes. A content update redraws the markers and then either moves to the default
     * location with the too-far message or zooms to fit. It then clears both flags, so the next
     * bind does a full setup. A full setup sizes the row, creates or reuses the map and sets up
     * the buttons and filters. Both modes finish by refilling the carousel.
     */
    fun setupViewHolder(mapState: UtilityMapState, htvActivity: HTVActivity) {
        Timber.tag(LOG_TAG)
            .d("setupViewHolder. mapItems.size: ${mapState.mapItems.size}, isUpdatingContent: ${mapState.isUpdatingContent}")
        this.currentMapState = mapState
        this.activity = htvActivity
        this.viciniConfig = getViciniConfig.execute()

        if (currentMapState.isUpdatingContent) {
            val zoomToFit = currentMapState.zoomToFit
            Timber.tag(LOG_TAG).d("updateContent. showDefaultLocation: ${currentMapState.showDefaultLocation}")
            drawMarkers()
            if (currentMapState.showDefaultLocation) {
                // The zoom-to-fit waits until the map has loaded, because the camera is being
                // moved to the default location now.
                pendingZoomToFit = zoomToFit
                moveMapToDefaultLocation(true)
                showStationTooFarMessage()
            } else if (zoomToFit) {
                zoomToFitAllItems()
            }
            currentMapState.zoomToFit = false
            currentMapState.isUpdatingContent = false
        } else {
            // An embedded map takes 62.5% of the display height. Example: 1920 px gives a 1200 px
            // map area. Fullscreen uses the full height and no bottom padding.
            val heightMultiplier =
                if (isFullscreen) 1f else 0.625f
            binding.utilityMapHolder.layoutParams.height =
                (activity.getDisplayDimensions().height * heightMultiplier).toInt()
            binding.utilityMapHolder.requestLayout()
            binding.mapShadowAbove.setVisible(!isFullscreen)
            binding.mapShadowBelow.setVisible(!isFullscreen)
            val newBottomPadding = if (isFullscreen) 0
            else itemView.context.resources.getDimensionPixelSize(FeatureCommonR.dimen.utility_map_bottom_padding)
            itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, newBottomPadding)
            Timber.tag(LOG_TAG).d("initializeMapView. initializedMap: $mapInitialized")
            if (mapInitialized) initializeMapAdditions()
            else {
                // The MapView does not get lifecycle calls from a fragment here, so create, start
                // and resume are called by hand. A null bundle means no saved map state is
                // restored. onViewRecycled later reverses these calls.
                mapView = MapView(activity).also {
                    binding.utilityMapHolder.addView(it)
                    mapsInitializer.initialize()
                    it.onCreate(null)
                    it.onStart()
                    it.onResume()
                    it.getMapAsync { gMap ->
                        gMap.setPadding(0, PADDING_BOUNDS_FOR_ZOOM, 0, PADDING_BOUNDS_FOR_ZOOM)
                        // The embedded map accepts no gestures, and the compass and toolbar appear
                        // only in fullscreen.
                        gMap.uiSettings.setAllGesturesEnabled(isFullscreen)
                        gMap.uiSettings.isCompassEnabled = isFullscreen
                        gMap.uiSettings.isMapToolbarEnabled = isFullscreen
                        // googleMap is assigned only here, after the tiles have loaded, and only
                        // if the row is still attached.
                        gMap.setOnMapLoadedCallback {
                            if (!isAttached) return@setOnMapLoadedCallback
                            googleMap = gMap
                            initializeMapAdditions()
                            if (pendingZoomToFit) {
                                zoomToFitAllItems()
                                pendingZoomToFit = false
                            }
                        }
                    }
                    mapInitialized = true
                }
            }

            binding.utilityMapExpandButton.setVisible(!isFullscreen)
            binding.utilityMapCollapseButton.setVisible(isFullscreen)
            binding.utilityMapLocationButton.setVisible(currentMapState.isLocationButtonEnabled)
            binding.utilityMapFilterLayout.setItems(currentMapState.categories)
            // This runs on every full setup. On a first creation, googleMap may still be null at
            // this point.
            zoomToFitAllItems()
        }

        ignoreCarouselSelection = true
        // Finds the item saved as selected, or gets null when no item matches its content id.
        val carouselItemToScroll = currentMapState.mapItems.find {
            it.contentId == currentMapState.selectedItemContentId
        }
        Timber.tag(LOG_TAG).d("setupCarouselWithoutSelection. selectedCarouselItem: $carouselItemToScroll")
        carouselHelper.setItems(currentMapState.mapItems, carouselItemToScroll)
        launch {
            ClearFlagDelayLambda(this@UtilityMapViewHolder)()
        }
    }

    /**
     * Without location permission the map goes straight to the default location. The search button
     * is hidden in the state either way.
     */
    fun showNewLocation(showMessageIfUserIsTooFar: Boolean) {
        if (activity.hasLocationPermissions()) {
            updateUserLocationState(showMessageIfUserIsTooFar, animate = false)
        }else moveMapToDefaultLocation(false)
        currentMapState.showSearchButton = false
    }

    /**
     * The camera is saved before the MapView is destroyed, because afterwards its position can no
     * longer be read. The lifecycle calls run in the reverse order of setup before the view is
     * removed.
     */
    fun onViewRecycled() {
        Timber.tag(LOG_TAG).d("onViewRecycled $bindingAdapterPosition")
        currentMapState = buildCurrentMapState()
        if (mapInitialized) {
            mapView?.apply {
                onPause()
                onStop()
                onDestroy()
            }
            binding.utilityMapHolder.removeView(mapView)
            mapView = null
            mapInitialized = false
        }
    }

    /**
     * Items marked developing ignore taps. Other items send a click event and open the article
     * screen.
     */
    override fun onCarouselItemClicked(item: UtilityMapItem) {
        if (item.developing) return
        val eventBundle = createItemBundle(item)
        eventBundle.putAll(clickBundle)
        analyticsManager.sendEvent(
            FirebaseEvent.UserTappedNearMeCarousel(eventBundle)
        )
        navigator.startArticleDetailActivity(itemView.context, item.contentId, true)
    }

    /**
     * Items marked developing cannot be shared. Sharing runs on the UI dispatcher because it needs
     * the view's context.
     */
    override fun onCarouselItemShareClicked(item: UtilityMapItem) {
        if (item.developing) return
        launch {
            withContext(dispatcherProvider.ui) {
                shareCarouselItem.execute(itemView.context, item)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            utilityMapViewModel: UtilityMapViewModel,
            layoutManager: CustomLayoutManager? = null
        ): UtilityMapViewHolder {
            // Inflates without attaching to the parent, since RecyclerView adds the row itself.
            val binding = UnitUtilityMapBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return UtilityMapViewHolder(binding, utilityMapViewModel, layoutManager)
        }
    }

    /**
     * Selection changes during a carousel refill are ignored. A selection made by the user sends
     * an analytics event, highlights the marker on the UI dispatcher and animates the camera to
     * the item at the stored zoom, or 10 when none is stored.
     */
    override fun onCarouselItemSelected(item: UtilityMapItem) {
        if (ignoreCarouselSelection) return

        val eventBundle = createItemBundle(item)
        eventBundle.putAll(interactionBundle)
        analyticsManager.sendEvent(
            FirebaseEvent.UserScrolledNearMeCarousel(eventBundle)
        )

        // set selected marker
        launch {
            withContext(dispatcherProvider.ui) {
                googleMap?.let { setActiveMarker(item) }
            }
        }

        moveCameraToPoint(
            item.location,
            currentMapState.zoom ?: 10f,
            true
        )
        currentMapState.showSearchButton = false
    }
}
