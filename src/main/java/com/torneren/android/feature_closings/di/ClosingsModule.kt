package com.torneren.android.feature_closings.di

import com.elnefen.magnumapi.MagnumApi
import com.torneren.android.feature_closings.data.ClosingsDetailsMapper
import com.torneren.android.feature_closings.data.ClosingsFullRepository
import com.torneren.android.feature_closings.domain.ClosingsRepository
import com.torneren.android.feature_closings.domain.GetClosingsDetails
import com.torneren.android.feature_closings.presentation.ClosingsViewModel
import net.sydalor.android.restore.DefinitionFactory
import org.koin.core.definition.Definition
import org.koin.dsl.module

val closingsModule = module {
  // The content client's endpoints by name, over the app's ApiService (no other module defines it).
  single { MagnumApi(get()) }
  single<ClosingsFullRepository> {
    // One repository instance for the app, built on the closings endpoint of MagnumApi.
    ClosingsFullRepository(closingsApi = get<MagnumApi>().api.closings)
  }
  // The interface resolves to that same singleton, so both types share one instance.
  factory<ClosingsRepository> { get<ClosingsFullRepository>() }
  factory {
    GetClosingsDetails(
      dispatchers = get(),
      closingsRepository = get(),
      mapper = get(),
    )
  }
  factory {
    ClosingsDetailsMapper()
  }
  // The screen's view model: the body of net.sydalor.android.restore.DefinitionFactory kind 19.
  @Suppress("UNCHECKED_CAST")
  factory<ClosingsViewModel>(definition = DefinitionFactory(19) as Definition<ClosingsViewModel>)
}
