package com.torneren.android.feature_author_details.di

import org.koin.dsl.module

/**
 * Declares no bindings, so none of this feature's classes are resolved through this module.
 */
val authorModule = module {
}
