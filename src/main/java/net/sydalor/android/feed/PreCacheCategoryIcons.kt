/*
 * Maps the config's categories through MapIconCategoryMapper and hands the whole resulting list to
 * the view model's map marker bitmap store to pre-cache.
 */
package net.sydalor.android.feed

import com.elnefen.magnumapi.network.model.config.ViciniConfig
import com.torneren.android.app.feed.FeedViewModel
import com.torneren.android.app.feed.views.utilitymap.mapper.MapIconCategoryMapper

suspend fun FeedViewModel.preCacheCategoryIcons(
        viciniConfig: ViciniConfig,
        viewModel: FeedViewModel
    ) {
        val list = MapIconCategoryMapper().map(viciniConfig.categories)
        viewModel.mapMarkerBitmapStore.preCacheAllResources(list)
    }
