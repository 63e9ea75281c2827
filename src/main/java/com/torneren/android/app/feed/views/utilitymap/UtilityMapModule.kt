package com.torneren.android.app.feed.views.utilitymap

import net.sydalor.android.utilitymap.LambdaDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Its body is the decompiled registration lambda LambdaDispatcher case 23: the map's service, API,
 * data source, mappers and use cases (GetViciniConfig; GetUtilityMapItems with the station name
 * from resources), eligibility, carousel share and view model as factories, the user preferences
 * as the one singleton.
 */
@Suppress("UNCHECKED_CAST")
val utilityMapModule: Module = module(moduleDeclaration = LambdaDispatcher(23) as Module.() -> Unit)
