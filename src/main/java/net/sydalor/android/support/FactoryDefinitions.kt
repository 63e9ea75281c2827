package net.sydalor.android.support

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Helpers of the decompiled Koin definition bodies: the Kotlin class a body resolves from the
 * scope (the scope, parameters and the two names are the lambda's context, kept for its callers).
 */
object FactoryDefinitions {
    fun requireKClass(scope: Scope, receiverName: String, holder: ParametersHolder, paramName: String, type: Class<*>): KClass<*> =
        type.kotlin

    /** What Koin's `factory { }` does: a new instance per lookup, indexed under the definition's type. */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun <T> registerFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> {
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
