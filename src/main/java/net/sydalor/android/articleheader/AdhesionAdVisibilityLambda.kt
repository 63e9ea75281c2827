package net.sydalor.android.articleheader

import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend inline fun adhesionAdVisibilityLambda(holder: HeaderViewHolder<ArticleHeader>) {
    // Waits briefly, then sets the ad on the main thread only if the header is still visible
    delay(250)
    // The position is read after the delay, since the holder may have been rebound or scrolled
    // away meanwhile.
    val position = holder.bindingAdapterPosition
    if (holder.articleAdapter.positionIsVisible(position)) {
        // Setting the ad touches views, so it is switched to the main thread.
        withContext(Dispatchers.Main) {
            mobileAdhesionAdLambda(holder, position)
        }
    }
}
