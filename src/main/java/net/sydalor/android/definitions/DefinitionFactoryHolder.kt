package net.sydalor.android.definitions

import com.torneren.android.app.support.IResourceCleaner
import com.torneren.android.utils.support.DynamicImagesManager
import com.torneren.android.utils.support.FrescoCachedImageBuster
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies of utilsModule (registered by ThirdPartyLambdas case 6), picked by [id]:
 * 28 the dynamic-images manager, 29 its Fresco cache cleaner.
 */
class DefinitionFactoryHolder(val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (id) {
        28 -> DynamicImagesManager(DYNAMIC_IMAGE_TIMEOUT_MS, scope.get<IResourceCleaner<String>>())
        else -> FrescoCachedImageBuster()
    }

    companion object {
        /** How long a dynamic image (e.g. a radar frame) may be served from the memory cache. */
        const val DYNAMIC_IMAGE_TIMEOUT_MS = 5 * 60 * 1000L
    }
}
