/*
 * Turns config map categories into UI category models, one per source entry in source order. Each
 * model keeps the checked state saved for the same id, or else falls back to the config default.
 */
package com.torneren.android.app.feed.views.utilitymap.mapper

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.model.config.ViciniConfig
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategory
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategoryIcon

class MapCategoryMapper {

    fun map(
        source: List<ViciniConfig.MapCategories>?,
        savedCategoryList: List<UtilityMapCategory>
    ): List<UtilityMapCategory> {
        // Checked state comes from the first saved entry with a matching id, then defaults_on,
        // then true. For example, a saved checked=false beats defaults_on=true, while no saved
        // match and a null defaults_on gives true.
        return source.makeSafe().map { item ->
            //profile has preferences saved?
            val isChecked = savedCategoryList.firstOrNull { it.id == item.id }?.checked
                ?: item.defaults_on ?: true

            // shouldStartChecked ignores saved preferences and reflects only the config default.
            UtilityMapCategory(
                id = item.id.orEmpty(),
                displayName = item.display_name.orEmpty(),
                categoryIcon = UtilityMapCategoryIcon(
                    iconUrl = item.icon.orEmpty(),
                    iconBackgroundHex = item.hex_light.orEmpty()
                ),
                checked = isChecked,
                shouldStartChecked = item.defaults_on ?: true,
            )
        }

    }
}
