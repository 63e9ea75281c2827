package com.torneren.android.feature_gallery

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Image
import com.torneren.android.app.utils.Navigator
import com.torneren.android.feature_gallery.ui.BrowseGalleryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst
import testutil.openedBy

/** The gallery screen, opened with a gallery as the app's Navigator opens it, shows its images in order. */
@RunWith(RobolectricTestRunner::class)
class BrowseGalleryScreenTest {

    /**
     * CopyOnWriteArrayList accepts additions from other threads while tearDown reads it. It must
     * be empty at the end for the test to pass.
     */
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * Every request gets a 404. The gallery is handed over in memory, so none of the assertions
     * rely on served data.
     */
    private val server = LocalHttpServer { LocalHttpServer.Reply(404, "{}") }

    @Before
    fun setUp() = startAppServicesAgainst(server, uncaught)

    @After
    fun tearDown() {
        // Koin is stopped so that the next test's setUp can start a fresh global graph.
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun theGalleryShowsItsImagesInOrder() {
        val gallery = Gallery(images = arrayOf<Content>(
            Image(copyright = "AP").apply { headline = "First photo" },
            Image().apply { headline = "Second photo" },
        )).apply { title = "Storm pictures"; coid = 7 }
        val activity = openedBy<BrowseGalleryActivity> { Navigator.startBrowseGalleryActivity(it, gallery) }
        val recycler = activity.findViewById<RecyclerView>(R.id.slideRecycler)!!
        // getChildAt(0) below needs a laid-out row, so wait for the adapter to hold both items and
        // for at least one child view to exist.
        awaitOnMainLooper { recycler.adapter!!.itemCount == 2 && recycler.childCount >= 1 }

        assertEquals("Storm pictures", activity.findViewById<TextView>(R.id.galleryAppbarTitle)!!.text.toString())
        val first = recycler.getChildAt(0)
        assertEquals("First photo", first.findViewById<TextView>(R.id.slideTitle)!!.text.toString())
        // The position text counts from one, so the first of two images reads 1 of 2.
        assertEquals("1 of 2", first.findViewById<TextView>(R.id.slideCount)!!.text.toString())
        assertEquals("AP", first.findViewById<TextView>(R.id.slideCopyright)!!.text.toString())
        assertTrue(!activity.isFinishing)
    }
}
