package com.torneren.android.utils.di

import net.sydalor.android.thirdparty.ThirdPartyLambdas
import org.koin.core.module.Module
import org.koin.dsl.module

/** Its body is the decompiled registration lambda ThirdPartyLambdas case 6 (dynamic images, web view model). */
@Suppress("UNCHECKED_CAST")
val utilsModule = module(moduleDeclaration = ThirdPartyLambdas(6) as Module.() -> Unit)
