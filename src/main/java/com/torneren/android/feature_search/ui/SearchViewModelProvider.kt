/*
 * Supplies the activity's SearchViewModel through Koin as a plain function object, so it can be
 * handed to lazy(). Each call resolves against the activity's ViewModelStore, which returns the
 * stored instance while that store lives.
 */
package com.torneren.android.feature_search.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import com.torneren.android.feature_search.presentation.SearchViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class SearchViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> SearchViewModel {
    /**
     * Caller-supplied extras take priority over the activity's default creation extras; the
     * qualifier and the activity's Koin scope pick the definition.
     */
    override fun invoke() =
            resolveViewModel(
                    SearchViewModel::class,
                    activity.viewModelStore,
                    extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
                    qualifier = qualifier,
                    scope = activity.getKoinScope(),
                    parameters = parameters
            )
}
