/*
 * Gathers the app-level modules declared in this package, together with feature modules from other
 * packages, into one list. preferencesModule is absent from the list because
 * sharedPreferencesModule includes it.
 */
package com.torneren.android.app.di

import com.torneren.android.app.feed.views.utilitymap.utilityMapModule
import com.torneren.android.feature_app_update.di.appUpdateModule
import com.torneren.android.feature_article_details.di.articleDetailModule
import com.torneren.android.feature_author_details.di.authorModule
import com.torneren.android.feature_closings.di.closingsModule
import com.torneren.android.feature_df_onboarding.di.onboardingModule
import com.torneren.android.feature_search_location.di.searchLocationModule
import com.torneren.android.feature_weather_alerts.di.alertsModule
import com.torneren.android.utils.di.utilsModule

/**
 * Returns a new list on each call, but the modules in it are the same top-level objects every
 * time. Several entries, such as deeplinkModule and galleryModule, declare no definitions and add
 * nothing when loaded.
 */
fun getAllModules() = listOf(
        appModule,
        appConfigModule,
        sharedPreferencesModule,
        widgetModule,
        deeplinkModule,
        navigationModule,
        networkModule,
        viewmodelModule,
        utilsModule,
        authorModule,
        alertsModule,
        closingsModule,
        articleDetailModule,
        settingsModule,
        searchLocationModule,
        utilityMapModule,
        ccpaModule,
        locationDisclaimerModule,
        severeWeatherModule,
        searchModule,
        weatherAlertsModule,
        creamModule,
        nowcastModule,
        galleryModule,
        appUpdateModule,
        onboardingModule
)
