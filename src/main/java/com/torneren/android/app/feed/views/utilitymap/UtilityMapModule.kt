package com.torneren.android.app.feed.views.utilitymap

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Both are factories, so each injection gets a new instance; the station name string is resolved
 * from the container too.
 */
val utilityMapModule: Module = module {
    factory { GetViciniConfig(get()) }
    factory { GetUtilityMapItems(get(), get(), get()) }
}
