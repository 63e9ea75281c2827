package com.torneren.android.feature_gallery

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Image
import com.facebook.drawee.backends.pipeline.Fresco
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.support.IDynamicResourcesManager
import com.torneren.android.utils.support.DynamicImagesManager
import com.torneren.android.utils.support.FrescoCachedImageBuster
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.ArticlePreferences
import com.torneren.android.feature_gallery.presentation.RecommendedGalleryChooser
import com.torneren.android.feature_gallery.presentation.SlideShowCreator
import com.torneren.android.feature_gallery.ui.BrowseGalleryActivity
import com.torneren.android.feature_gallery.ui.GalleryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.awaitOnMainLooper
import testutil.ignoring
import testutil.screenBasicsModule

/** The gallery screen, its view model built with the app's own slideshow creator (KoinDefinitionFunction case 13). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrowseGalleryScreenTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // as the app does on start (the slides' images are Fresco views); no native code under the test
        Fresco.initialize(app, null, null, false)
        startKoin {
            androidContext(app)
            modules(screenBasicsModule(app), module {
                single<IDynamicResourcesManager<String>> { DynamicImagesManager(60_000, FrescoCachedImageBuster()) }
                single<INavigator> { ignoring() }
                single<ShareContent> { ignoring() }
                viewModel {
                    val store = ArticlePreferences(AppPreferencesStorage(app))
                    GalleryViewModel(get(), store, ignoring<BrazeAnalytics>(), SlideShowCreator(RecommendedGalleryChooser(store)),
                        get(), ignoring<FirebaseUserPropertiesCoordinator>())
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theGalleryShowsItsImagesInOrder() {
        val gallery = Gallery(images = arrayOf<Content>(
            Image(copyright = "AP").apply { headline = "First photo" },
            Image().apply { headline = "Second photo" },
        )).apply { title = "Storm pictures"; coid = 7 }
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowseGalleryActivity::class.java)
            .putExtra("serializableGallery", gallery)
        val activity = Robolectric.buildActivity(BrowseGalleryActivity::class.java, intent).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.slideRecycler)!!
        awaitOnMainLooper { recycler.adapter!!.itemCount == 2 && recycler.childCount >= 1 }

        assertEquals("Storm pictures", activity.findViewById<TextView>(R.id.galleryAppbarTitle)!!.text.toString())
        val first = recycler.getChildAt(0)
        assertEquals("First photo", first.findViewById<TextView>(R.id.slideTitle)!!.text.toString())
        assertEquals("1 of 2", first.findViewById<TextView>(R.id.slideCount)!!.text.toString())
        assertEquals("AP", first.findViewById<TextView>(R.id.slideCopyright)!!.text.toString())
        assertTrue(!activity.isFinishing)
    }
}
