/*
 * Checks that a singleton definition passed to MixedUtils.registerSingleFactory ends up in the
 * Koin module. The module must then resolve Store to one shared instance that is built only once.
 * The file-level suppression lets the test construct Koin's internal Module and BeanDefinition
 * types directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.koin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.koinApplication

/** The Koin modules' definition bodies register their singletons through MixedUtils.registerSingleFactory. */
class MixedUtilsTest {

    private class Store

    @Test
    fun registeredSingleIsBuiltOnceAndResolvedByItsPrimaryType() {
        val module = Module()
        var built = 0
        MixedUtils.registerSingleFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, Store::class, null, { _ -> built++; Store() }, Kind.Singleton, emptyList()),
            module
        )
        val koin = koinApplication { modules(module) }.koin

        assertSame(koin.get<Store>(), koin.get<Store>())
        // The counter in the definition body shows the factory ran once across both get calls.
        assertEquals(1, built)
    }
}
