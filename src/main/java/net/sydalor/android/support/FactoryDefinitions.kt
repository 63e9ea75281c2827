package net.sydalor.android.support

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Helpers of the decompiled Koin definition bodies: the Kotlin class a body resolves from the
 * scope (the scope, parameters and the two names are the lambda's context, kept for its callers).
 */
object FactoryDefinitions {
    fun requireKClass(scope: Scope, receiverName: String, holder: ParametersHolder, paramName: String, type: Class<*>): KClass<*> =
        type.kotlin
}
