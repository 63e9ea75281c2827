/*
 * Shows a gallery passed in the launching intent as a vertical list of slides, with a title bar, a
 * share button and a close button. The activity reads a serialized Gallery from the intent and
 * hands it to GalleryViewModel once, then redraws from each ViewState it receives and runs the
 * share sheet for each ShareItemEvent. Recommended items in the list open an article screen and
 * close this one. A configuration change keeps the existing view-model state rather than
 * initializing it again.
 */
package com.torneren.android.feature_gallery.ui

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnefen.magnumapi.network.model.content.Gallery
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_gallery.databinding.ActivityBrowseGalleryBinding
import com.torneren.android.feature_gallery.ui.recycler.GalleryAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrowseGalleryActivity : HTVActivity() {
    private val viewModel by viewModel<GalleryViewModel>()
    private val shareContent by inject<ShareContent>()

    lateinit var binding: ActivityBrowseGalleryBinding
    /**
     * Built during field initialization, so the navigator is read at construction time, before
     * onCreate runs.
     */
    private val adapter = GalleryAdapter(
        activity = this@BrowseGalleryActivity,
        navigator = getNavigator(),
        onRecommendationClicked = ::onGalleryRecommendedClicked
    )

    override val pgType = "gallery"

    override val mobileAdhesionAdContainerId: Int? = null

    companion object {
        const val ZERO = 0
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowseGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleTopAndBottomInsets(binding.root)

        // Connects the view model's state and event streams to the handlers below; the first state
        // arrives only after initialize posts one.
        doOnChange(viewModel.viewState, ::onViewStateChanged)
        doOnChange(viewModel.events, ::onEvent)
        with(binding) {
            galleryAppbarShare.setOnClickListener { viewModel.onShareClicked() }
            galleryAppbarClose.setOnClickListener { finish() }
            slideRecycler.layoutManager = LinearLayoutManager(this@BrowseGalleryActivity)
            slideRecycler.adapter = adapter
        }

        // On Tiramisu and later the typed overload is used; on older versions the safe cast turns
        // an extra of the wrong type into null.
        val serializableGallery: Gallery? = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("serializableGallery", Gallery::class.java)
            } else {
                (it.getSerializableExtra("serializableGallery") as? Gallery)
            }
        }
        // Without a gallery there is nothing to show, so the screen closes before the view model
        // is touched.
        if (serializableGallery == null) {
            finish()
            return
        }

        meta = serializableGallery.meta
        // The retained instance is non-null only when this activity is recreated after a
        // configuration change, so the gallery is loaded on first creation alone.
        if (lastCustomNonConfigurationInstance == null) {
            viewModel.initialize(serializableGallery)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        finish()
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        // Returns true when the base class retains nothing, so the null check in onCreate can tell
        // a recreation apart from a fresh launch.
        return super.onRetainCustomNonConfigurationInstance() ?: true
    }

    override fun onStart() {
        super.onStart()
        // Rebinds every row when the screen comes back into view.
        adapter.notifyDataSetChanged()
    }

    override fun onStop() {
        // Ads are torn down before the base onStop runs.
        adapter.destroyAds()
        super.onStop()
    }

    private fun onViewStateChanged(viewState: ViewState) {
        with(binding) {
            galleryAppbarTitle.text = viewState.title
            adapter.setGalleryItems(viewState.galleryItems)
        }
    }

    private fun onEvent(event: Event) {
        when (event) {
            is ShareItemEvent -> {
                shareContent.execute(
                    context = this,
                    item = event.shareableItem,
                    shareAction = "detail"
                )
            }
        }
    }

    /**
     * Opens the chosen article and then closes this gallery.
     */
    private fun onGalleryRecommendedClicked(itemResId: Int) {
        getNavigator().startArticleDetailActivity(this, itemResId)
        finish(false)
    }
}
