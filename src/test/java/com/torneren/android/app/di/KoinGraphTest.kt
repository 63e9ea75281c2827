package com.torneren.android.app.di

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.StoredConfigApplication

/**
 * Every definition of the app's module list (getAllModules(), started by the Application) resolves,
 * except those its callers create with parameters and the gaps still open in other parts' modules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoredConfigApplication::class)
class KoinGraphTest {

    /** Open when written: the article module's history/mapper definitions (#11) and the utility-map module (#12). */
    private val openElsewhere = setOf(
        "com.torneren.android.feature_article_details.domain.GetDetailContent",
        "com.torneren.android.feature_article_details.domain.ArticlesViewedRepository",
        "com.torneren.android.feature_article_details.domain.ArticlesViewedTracker",
        "com.torneren.android.feature_article_details.data.ArticleDetailMapper",
        "com.torneren.android.app.feed.views.utilitymap.GetUtilityMapItems",
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull { definition ->
            val root = runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }.exceptionOrNull()
                ?.let { e -> generateSequence(e) { it.cause }.last() }
            if (root == null || root is NoParameterFoundException || definition.primaryType.qualifiedName in openElsewhere) null
            else "${definition.primaryType.qualifiedName}: ${root.javaClass.simpleName} ${root.message}"
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
