package com.torneren.android.utils.di

import org.koin.dsl.module

val utilsModule = module {
}
