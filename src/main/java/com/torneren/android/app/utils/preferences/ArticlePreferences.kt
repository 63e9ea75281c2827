package com.torneren.android.app.utils.preferences

import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_gallery.domain.GalleryStore

/**
 * Article and gallery flags persisted through the given storage.
 */
class ArticlePreferences(private val storage: BasePreferencesStorage) : ArticleDetailSettings, GalleryStore {

    /**
     * True until the key is first written; setting true later does not clear it, so the banner
     * never returns.
     */
    override var shouldDisplayZennonexConsentBanner: Boolean
        get() = !storage.getBoolean(HAS_OPENED_MAIN_ACTIVITY, false)
        set(value) {
            // Setting true is ignored; only false records the flag.
            if (!value) {
                storage.saveBoolean(HAS_OPENED_MAIN_ACTIVITY, true)
            }
        }

    /**
     * Defaults to true, so the modal shows until a value is stored.
     */
    override var shouldDisplayAutoplayVideosModal: Boolean
        get() = storage.getBoolean(REQUEST_AUTOPLAY, true)
        set(value) {
            storage.saveBoolean(REQUEST_AUTOPLAY, value)
        }

    /**
     * Uses the interface default, so reads false when unset.
     */
    override var isAutoplayVideoEnabled: Boolean
        get() = storage.getBoolean(AUTOPLAY_ENABLED)
        set(isEnabled) {
            storage.saveBoolean(AUTOPLAY_ENABLED, isEnabled)
        }

    /**
     * Returns true if the user has opened a gallery.
     * The flag is stored on the device.
     */
    override var userViewedAGallery: Boolean
        get() = storage.getBoolean("viewed_gallery")
        set(viewed) {
            storage.saveBoolean("viewed_gallery", viewed)
        }

    /**
     * An empty set is returned when nothing has been stored.
     */
    override var viewedGalleries: Set<String>
        set(data) {
            storage.saveStringSet("com.torneren.android.viewed_galleries", data)
        }
        get() = storage.getStringSet("com.torneren.android.viewed_galleries", hashSetOf())

    /**
     * Returns true if the user has opened an article.
     * The flag is stored on the device.
     */
    override var userViewedAStory: Boolean
        get() = storage.getBoolean("viewed_story")
        set(viewed) {
            storage.saveBoolean("viewed_story", viewed)
        }

    /**
     * Returns true if the user has opened a video.
     * The flag is stored on the device.
     */
    val userViewedAVideo: Boolean
        get() = storage.getBoolean("viewed_video")

    fun setUserViewedAVideo(viewed: Boolean) {
        storage.saveBoolean("viewed_video", viewed)
    }

    private companion object {
        private const val HAS_OPENED_MAIN_ACTIVITY = "has_opened_main_activity"
        private const val REQUEST_AUTOPLAY = "request_autoplay"
        private const val AUTOPLAY_ENABLED = "autoplay_enabled"
    }
}
