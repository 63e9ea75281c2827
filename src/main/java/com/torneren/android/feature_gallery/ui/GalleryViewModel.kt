/*
 * Prepares a gallery for display and records that it was viewed. initialize builds the share
 * payload, sends view analytics, updates the stored view flag and the set of viewed gallery ids,
 * then turns the gallery into slides using the configured ad frequency and posts a ViewState.
 * onShareClicked works only after initialize has set shareableItem; before that call it posts
 * nothing.
 */
package com.torneren.android.feature_gallery.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnefen.magnumapi.network.model.content.Gallery
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.domain.ShareableItem
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SingleLiveEvent
import com.torneren.android.feature_gallery.domain.GalleryStore
import com.torneren.android.feature_gallery.presentation.ISlideShowCreator

/**
 * Used when the app config or its gallery ad frequency is null.
 */
const val GALLERY_AD_FREQUENCY_DEFAULT = 5

class GalleryViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val galleryStore: GalleryStore,
    private val brazeAnalytics: BrazeAnalytics,
    private val galleryCreator: ISlideShowCreator,
    private val appConfigManager: AppConfigManager,
    private val firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
) : HTVViewModel(dispatchers) {
    private val viewStateLiveData = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = viewStateLiveData
    val events = SingleLiveEvent<Event>()

    var shareableItem: ShareableItem? = null

    fun initialize(gallery: Gallery) {
        shareableItem = ShareableItem(
            gallery.title,
            type = "gallery",
            url = gallery.share_url,
            gallery.meta,
            gallery.coid
        )

        with(brazeAnalytics) {
            storyViewedCategories(gallery.meta, gallery.coid)
            firebaseUserPropertiesCoordinator.trackFirstContentArticle(gallery.meta, gallery.coid)
            // This flag flips only once, so viewedAGallery fires on the user's first gallery
            // alone.
            if (!galleryStore.userViewedAGallery){
                galleryStore.userViewedAGallery = true
                viewedAGallery()
            }

            // A copy is edited and assigned back, so the store's setter receives the new set; for
            // example, a stored {"12"} with coid 34 is saved as {"12","34"}, while coid 12 leaves
            // the store unchanged.
            val viewedGalleries = galleryStore.viewedGalleries.toMutableSet()

            if (!viewedGalleries.contains(gallery.coid.toString())) {
                viewedGalleries.add(gallery.coid.toString())
                galleryStore.viewedGalleries = viewedGalleries
            }
        }
        val adFrequency =
            appConfigManager.appConfig?.gallery_ad_frequency ?: GALLERY_AD_FREQUENCY_DEFAULT
        val slideItems = galleryCreator.createSlideShow(
            gallery = gallery,
            adFrequency
        )
        val viewState = ViewState(
            title = gallery.title ?: "",
            galleryItems = slideItems
        )
        // postValue hands the state to the main thread, so this can be called from any thread.
        viewStateLiveData.postValue(viewState)
    }

    fun onShareClicked() {
        // A click that arrives before initialize is ignored.
        val shareableItem = shareableItem ?: return
        val event = ShareItemEvent(shareableItem)
        events.postValue(event)
    }
}
