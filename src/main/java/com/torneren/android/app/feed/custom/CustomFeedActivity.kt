/*
 * Feed screen whose feed type and ad tag come from the launching intent, passing its inflated
 * layout's views and ids to BaseFeedActivity. The binding is created in setContentView, so the
 * view getters must not be read before that runs.
 */
package com.torneren.android.app.feed.custom

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.R
import com.torneren.android.app.databinding.ActivityCustomFeedBinding
import com.torneren.android.app.feed.BaseFeedActivity

class CustomFeedActivity : BaseFeedActivity() {

    private lateinit var binding: ActivityCustomFeedBinding

    override val appbarId: Int
        get() = R.id.appbar

    override val actionbarTrayId: Int
        get() = R.id.actionbar_tray_frag

    override val mobileAdhesionAdContainerId: Int
        get() = R.id.ad_frag_container

    override val loadingSpinnerView: View
        get() = binding.loadingContainer.loadingView

    override val recyclerView: RecyclerView
        get() = binding.customFeedRecycler

    override val errorTimeoutView: View
        get() = binding.loadingContainer.errorTimeoutContainer

    override val errorView: View
        get() = binding.loadingContainer.errorContainer

    /**
     * Null when the launching intent has no "feedType" extra.
     */
    override val feedType: String?
        get() = intent.getStringExtra("feedType")

    override val screenTitle: String
        get() = ""

    /**
     * Returns metadata only when adTagFromIntent is non-null and non-empty, and uses that tag for
     * both ad fields. For example, tag "x" with no feedType extra gives ad_cat "x", ad_dfp_tagV2
     * "x" and analytics_cat "".
     */
    override fun provideInitialMeta(): Meta? =
        adTagFromIntent?.ifEmpty { null }?.let { adTag ->
            Meta().apply {
                ad_cat = adTag
                ad_dfp_tagV2 = adTag
                analytics_cat = feedType ?: ""
            }
        }

    override fun setContentView() {
        binding = ActivityCustomFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)
    }
}
