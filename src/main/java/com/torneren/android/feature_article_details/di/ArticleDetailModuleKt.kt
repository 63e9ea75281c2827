/*
 * Defines the Koin module for article details. factoryOf builds a new GetDetailContent or
 * SetAutoplayVideos on each injection. singleOf keeps one shared ArticleDetailMapper, repository
 * and tracker. Koin fills each constructor's arguments from the same container.
 */
package com.torneren.android.feature_article_details.di

import com.torneren.android.feature_article_details.data.ArticleDetailMapper
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.torneren.android.feature_article_details.domain.GetDetailContent
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import net.sydalor.android.state.Mapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val articleDetailModule: Module = module {
    // the decompiled module body (view models, history database, extractor); the lines below stand where both define a type
    Mapper(1)(this)
    factoryOf(::GetDetailContent)
    singleOf(::ArticleDetailMapper)
    factoryOf(::SetAutoplayVideos)
    singleOf(::ArticlesViewedRepository)
    // This must stay a single so every caller shares one tracker and its current view. As a
    // factory, each caller would get separate state, and a view started through one instance could
    // not be stopped through another.
    singleOf(::ArticlesViewedTracker)
}
