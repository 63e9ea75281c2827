package com.torneren.android.feature_author_details.di

import net.sydalor.android.di2.ModuleDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The author screen's mapper, data source, repository, use case and view model; the body is the
 * decompiled registration lambda ModuleDispatcher case 0.
 */
@Suppress("UNCHECKED_CAST")
val authorModule = module(moduleDeclaration = ModuleDispatcher(0) as Module.() -> Unit)
