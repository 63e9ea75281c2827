/*
 * Each call builds one object for the Koin definition with the given id, pulling dependencies from
 * the calling scope. Id 14 gives a bare FragmentFactory, 17 the closings mapper, and 18 the use
 * case built from a dispatcher, a repository and that mapper.
 */
package net.sydalor.android.restore

import androidx.fragment.app.FragmentFactory
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_closings.data.ClosingsDetailsMapper
import com.torneren.android.feature_closings.domain.ClosingsRepository
import com.torneren.android.feature_closings.domain.GetClosingsDetails
import com.torneren.android.feature_closings.presentation.ClosingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies registered by ConfigHolder (13: the fragment factory; 21: the closings
 * screen's mapper, use case and view model), picked by [id].
 */
class DefinitionFactory(val id: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Every id other than 14, 17 and 18 builds the closings view model, so GetClosingsDetails must
     * be resolvable in the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (id) {
        14 -> FragmentFactory()
        17 -> ClosingsDetailsMapper()
        18 -> GetClosingsDetails(scope.get<CoroutineDispatcherProvider>(), scope.get<ClosingsRepository>(), scope.get<ClosingsDetailsMapper>())
        else -> ClosingsViewModel(scope.get<CoroutineDispatcherProvider>(), scope.get<GetClosingsDetails>())
    }
}
